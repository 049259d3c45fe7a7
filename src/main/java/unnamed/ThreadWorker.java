package unnamed;

/**
 * A worker that owns its thread; disposed from that thread, it is shut down instead.
 */
public abstract class ThreadWorker extends Scheduler.Worker {
    public abstract void shutdown();
}
