package unnamed;

/**
 * The default DefaultProvider.
 */
final class DefaultProviderImpl implements DefaultProvider {
}
