/*
 * A thread factory that lets the JVM's default factory create each thread and then renames it to
 * ScionFrontendApi, so every thread it returns has that one name.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ScionThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory;

    public ScionThreadFactory(ApiClientHolder apiClientHolder) {
        this.defaultFactory = Executors.defaultThreadFactory();
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = defaultFactory.newThread(r);
        thread.setName("ScionFrontendApi");
        return thread;
    }
}
