package unnamed;

/**
 * Base of the generated index tables (KeyIndexTable).
 */
public abstract class BaseTable {
}
