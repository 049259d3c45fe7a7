/*
 * Wraps a scheduled task so that it can be run, linked to an executor's Future, and disposed. All
 * coordination is done by compare-and-set on three slots of the array itself: slot 0 holds the
 * parent Checker, slot 1 the Future or a terminal marker, and slot 2 the thread running the task.
 * Completion and disposal each try to move these slots to terminal markers, and whichever claims
 * slot 0 calls the parent's reject with this task. setFuture may arrive before or after the task
 * runs or is disposed.
 */
package unnamed;

import io.reactivex.plugins.RxJavaPlugins;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ScheduledRunnable extends AtomicReferenceArray<Object> implements Runnable, Callable<Object>, Disposable {

    private static final long serialVersionUID = -6120223772001106981L;

    public final Runnable task;

    public static final Object CANCELLED_WITHOUT_INTERRUPT = new Object();

    public static final Object CANCELLED_WITH_INTERRUPT = new Object();

    public static final Object DONE = new Object();

    public static final Object DISPOSED_PARENT = new Object();

    public ScheduledRunnable(Runnable task, Checker parent) {
        super(3);
        this.task = task;
        lazySet(0, parent);
    }

    @Override
    public Object call() {
        run();
        return null;
    }

    @Override
    public void run() {
        // Recording the running thread lets dispose tell whether it is being called from inside
        // the task, in which case it cancels without interrupting.
        lazySet(2, Thread.currentThread());
        try {
            task.run();
        } catch (Throwable e) {
            try {
                // If the error handler itself throws, the completion steps below are repeated
                // before rethrowing, so the parent and Future slots still reach their terminal
                // values.
                RxJavaPlugins.onError(e);
            } catch (Throwable e1) {
                lazySet(2, null);
                Object o = get(0);
                if (o != DISPOSED_PARENT && compareAndSet(0, o, DONE)) {
                    if (o != null) {
                        ((Checker)o).reject(this);
                    }
                }
                for (;;) {
                    o = get(1);
                    if (o == CANCELLED_WITHOUT_INTERRUPT || o == CANCELLED_WITH_INTERRUPT) {
                        break;
                    }
                    if (compareAndSet(1, o, DONE)) {
                        break;
                    }
                }
                throw e1;
            }
        }
        lazySet(2, null);
        Object o = get(0);
        // Claiming slot 0 by compare-and-set means completion and dispose cannot both call reject.
        // A DISPOSED_PARENT or null slot skips the call.
        if (o != DISPOSED_PARENT && compareAndSet(0, o, DONE)) {
            if (o != null) {
                ((Checker)o).reject(this);
            }
        }
        for (;;) {
            o = get(1);
            // A cancellation mark already in slot 1 is kept rather than overwritten with DONE.
            if (o == CANCELLED_WITHOUT_INTERRUPT || o == CANCELLED_WITH_INTERRUPT) {
                break;
            }
            if (compareAndSet(1, o, DONE)) {
                break;
            }
        }
    }

    public void setFuture(Future<?> f) {
        Object o;
        // A Future that arrives after completion is left alone. One that arrives after dispose is
        // cancelled with the interrupt mode dispose recorded. Otherwise it is stored so a later
        // dispose can cancel it.
        for (;;) {
            o = get(1);
            if (o == DONE) {
                return;
            }
            if (o == CANCELLED_WITHOUT_INTERRUPT) {
                f.cancel(false);
                return;
            }
            if (o == CANCELLED_WITH_INTERRUPT) {
                f.cancel(true);
                return;
            }

            if (compareAndSet(1, o, f)) {
                return;
            }
        }
    }

    @Override
    public void dispose() {
        for (;;) {
            Object o = get(1);
            if (o == DONE || o == CANCELLED_WITHOUT_INTERRUPT || o == CANCELLED_WITH_INTERRUPT) {
                break;
            }
            // interrupt only when disposed from another thread than the one running the task
            boolean mayInterruptIfRunning = get(2) != Thread.currentThread();

            Object mark = mayInterruptIfRunning ? CANCELLED_WITH_INTERRUPT : CANCELLED_WITHOUT_INTERRUPT;

            if (compareAndSet(1, o, mark)) {
                if (o != null) {
                    ((Future<?>)o).cancel(mayInterruptIfRunning);
                }
                break;
            }
        }

        // The parent is released only if completion has not already claimed slot 0 and a parent
        // was given.
        for (;;) {
            Object o = get(0);
            if (o == DONE || o == DISPOSED_PARENT || o == null) {
                break;
            }
            if (compareAndSet(0, o, DISPOSED_PARENT)) {
                ((Checker)o).reject(this);
                break;
            }
        }
    }
}
