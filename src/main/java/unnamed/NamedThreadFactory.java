/*
 * Delegates thread creation to the JDK default factory, wrapping each task in a RunnableWrapper,
 * and then renames the thread.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 一个 ThreadFactory，它将 Thread 名称设置为指定字符串
 */
public class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final String name;

    public NamedThreadFactory(@RecentlyNonNull String name) {
        // Checks the name at construction, so newThread never sets a null name.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(name, "Name must not be null");
        this.name = name;
    }

    @Override
    @RecentlyNonNull
    public final Thread newThread(@RecentlyNonNull Runnable runnable) {
        final Thread newThread = this.defaultFactory.newThread(new RunnableWrapper(runnable, 0));
        // Replaces the default factory's numbered name, so every thread from one factory carries
        // the identical name and threads in a pool cannot be told apart by name.
        newThread.setName(this.name);
        return newThread;
    }
}
