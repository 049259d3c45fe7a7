// Stands in for measurement's runtime that a DelayedRunnable is made with; no served version holds it
// (measurement-impl's is package-private under a shortened name).
package unnamed;

public class RunnableHost {
}
