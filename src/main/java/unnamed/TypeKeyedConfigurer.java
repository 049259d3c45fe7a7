/*
 * Self-typed contract: registering a filter for a class returns the implementing type, so calls
 * can be chained.
 */
package unnamed;

public interface TypeKeyedConfigurer<T extends TypeKeyedConfigurer<T>> {
  public <U> T withType(Class<U> clazz, ClassFilter<? super U> filter);
}
