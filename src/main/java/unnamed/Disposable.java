package unnamed;

/**
 * A task or worker that can be let go (Scheduler, ScheduledRunnable, Checker).
 */
public interface Disposable {
    void dispose();
}
