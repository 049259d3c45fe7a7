/*
 * Runnable wrapper that passes its stored DeferredTask to the static DeferredTask.execute when
 * run.
 */
package unnamed;

public final class ProxyRunnable implements Runnable {
    public final DeferredTask target;

    public ProxyRunnable(DeferredTask task) {
        this.target = task;
    }

    @Override
    public final void run() {
        DeferredTask.execute(this.target);
    }
}
