/*
 * Holds two Schema singletons created when the class loads: the full one by reflectively calling a
 * named class's no-argument constructor, which leaves it null if lookup or construction throws,
 * and the lite one directly.
 */
package unnamed;

public final class SchemaHolder {
    public static final Schema schemaFull = initSchema("com.google.protobuf.NewInstanceSchemaFull");
    public static final Schema schemaLite = new Schema();

    public static Schema getSchemaFull() {
        return schemaFull;
    }

    public static Schema getSchemaLite() {
        return schemaLite;
    }

    private static Schema initSchema(String str) {
        try {
            return (Schema) Class.forName(str).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception unused) {
            return null;
        }
    }
}
