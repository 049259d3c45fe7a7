// Stands in for measurement's flag table that SessionTimer and ResultSetter read flags from; no served version
// holds it public (measurement-impl's is package-private under a shortened name).
package unnamed;

public final class TaskOption {
    public static final ConfigFlag<Boolean> timerFlag = ConfigFlag.ofBoolean("timer", true);
    public static final ConfigFlag<String> DEFAULT = ConfigFlag.ofString("default", "");
}
