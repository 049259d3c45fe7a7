package unnamed;

/**
 * Runs the wrapped Runnable at the given thread priority (NamedThreadFactory passes 0).
 */
public final class RunnableWrapper implements Runnable {
    public final Runnable runnable;
    public final int priority;

    public RunnableWrapper(Runnable runnable, int priority) {
        this.runnable = runnable;
        this.priority = priority;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(this.priority);
        this.runnable.run();
    }
}
