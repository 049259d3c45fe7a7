/*
 * A BaseTable that holds a fixed array of ten int values.
 */
package unnamed;

public final class KeyIndexTable extends BaseTable {

  public static final int[] INDICES = new int[] {
      0,
      11,
      13,
      14,
      19,
      25,
      28,
      21,
      22,
      26,
  };
}
