// Stands in for measurement's delayed runnable that DelayedUploadRunnable extends (measurement-impl holds it
// package-private under a shortened name): run() does the subclass's delayed work.
package unnamed;

public abstract class DelayedRunnable implements Runnable {
    public final RunnableHost host;

    public DelayedRunnable(RunnableHost host) {
        this.host = host;
    }

    public abstract void runDelayed();

    @Override
    public void run() {
        runDelayed();
    }
}
