/*
 * Maps one string to another through a single translate method.
 */
package unnamed;

public interface StringTranslator {

  String translate(String text);
}
