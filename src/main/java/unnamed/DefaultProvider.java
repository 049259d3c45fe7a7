package unnamed;

public interface DefaultProvider {
    /**
     * One shared instance used as the default for every caller.
     */
    DefaultProvider DEFAULT = new DefaultProviderImpl();
}
