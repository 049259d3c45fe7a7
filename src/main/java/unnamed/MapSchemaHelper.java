package unnamed;

import java.util.Map;

/**
 * Operations the schema runtime needs to create, read, merge, freeze and size map fields without
 * knowing their concrete type.
 */
public interface MapSchemaHelper {
  /** Creates a new map field. */
  Object newMapField(Object mapDefaultEntry);
  /** Gets the map data of the map field. */
  Map<?, ?> forMapData(Object mapField);
  /** Get the default map entry. */
  MapEntryMetadata<?, ?> forMapMetadata(Object mapField);
  /** Whether the map field is immutable. */
  boolean isImmutable(Object mapField);
  /** Gets the immutable copy of the map field. */
  Object toImmutable(Object mapField);
  /** Merges a map field into the target map field. */
  Object mergeMap(Object targetMapField, Object m);
  /** Gets a mutable clone of the provided map field*/
  Map<?, ?> mapDataCopy(Object mapField);

  /** Get a serialized size of a map field. */
  int getSerializedSize(int number, Object key, Object value);
}
