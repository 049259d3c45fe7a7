package unnamed;

/**
 * A message schema, as SchemaHolder loads or makes it.
 */
public class Schema {
}
