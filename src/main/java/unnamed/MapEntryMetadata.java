package unnamed;

/**
 * Describes the key and value types of a map field's entries (MapSchemaHelper).
 */
public class MapEntryMetadata<K, V> {
}
