/*
 * Base scheduler in which each direct task gets its own Worker. scheduleDelayed passes the task
 * through the RxJavaPlugins.onSchedule hook, wraps it in a ScheduledRunnable bound to the new
 * worker, schedules it, and returns the wrapper as the task's Disposable. When the task finishes,
 * normally or by throwing, the wrapper disposes its worker, so each single-use worker is released
 * after its one task.
 */
package unnamed;

import io.reactivex.plugins.RxJavaPlugins;
import java.util.concurrent.TimeUnit;

public abstract class Scheduler {

    static {
        TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15).longValue());
    }

    public abstract Worker createWorker ();

    public Disposable scheduleDirect(Runnable runnable){
        return scheduleDelayed(runnable,0L, TimeUnit.NANOSECONDS);
    }

    public Disposable scheduleDelayed(Runnable runnable, long delay, TimeUnit unit) {

        final Worker worker = createWorker();
        // The hook may return a different runnable, and that result is what gets scheduled.
        final Runnable runnable1 = RxJavaPlugins.onSchedule(runnable);
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(runnable1, worker);
        worker.schedule(scheduledRunnable, delay, unit);
        return scheduledRunnable;
    }

    public static final class ScheduledRunnable
            implements Disposable, Runnable {
        public final Worker worker;
        // Thread currently running the task, null otherwise
        public Thread thread;
        public final Runnable runnable;

        public ScheduledRunnable (Runnable runnable, Worker worker){
            this.runnable = runnable;
            this.worker = worker;
        }

        @Override
        public void run (){
            // Recording the running thread lets dispose tell whether it was called from inside the
            // task.
            this.thread = Thread.currentThread();
            try {
                this.runnable.run();
            } finally {
                // In the finally block, the worker is released even when the task throws.
                this.dispose();
                this.thread = null;
            }
        }

        // Disposed from its own thread, a thread worker is shut down instead of disposed.
        @Override
        public void dispose() {
            if(thread == Thread.currentThread() && worker instanceof ThreadWorker) {
                ((ThreadWorker)this.worker).shutdown();
            } else {
                this.worker.dispose();
            }
        }
    }

    public static abstract class Worker
            implements Disposable {
        public Worker() {
        }

        public abstract Disposable schedule(Runnable runnable, long l, TimeUnit timeUnit);

        public Disposable scheduleDirect(Runnable runnable) {
            return this.schedule(runnable, 0L, TimeUnit.NANOSECONDS);
        }

        public long now(TimeUnit timeUnit) {
            // TimeUnit.convert truncates toward zero, so 90000 ms read in MINUTES gives 1.
            return timeUnit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }
    }

}
