// Stands in for the Play-services task that ProxyRunnable runs; no file or served library holds it.
package unnamed;

public abstract class DeferredTask {
    public abstract void run();

    public static void execute(DeferredTask task) {
        task.run();
    }
}
