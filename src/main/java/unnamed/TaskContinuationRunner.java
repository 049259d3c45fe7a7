/*
 * Feeds task to the continuation held by listener, and routes any exception from that call to
 * listener's completion source. A returned task gets listener as its success, failure and
 * cancellation listener on the main-thread executor, so its outcome reaches listener
 * asynchronously.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

// Runs the listener's continuation on the task and chains the returned task's result back to the listener.
public final class TaskContinuationRunner implements Runnable {
    public final TaskImpl listener;
    public final Task task;

    public TaskContinuationRunner(TaskImpl listener, Task task) {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public final void run() {
        Task continuationTask;
        try {
            continuationTask = (Task) TaskImpl.getContinuation(listener).then(task);
        } catch (RuntimeExecutionException e) {
            // The cause is unwrapped when it is an Exception; a cause that is an Error or other
            // Throwable cannot be passed to setException, so the wrapper is set instead.
            if (e.getCause() instanceof Exception) {
                TaskImpl.getCompletionSource(listener).setException((Exception) e.getCause());
            } else {
                TaskImpl.getCompletionSource(listener).setException(e);
            }
            return;
        } catch (Exception e) {
            TaskImpl.getCompletionSource(listener).setException(e);
            return;
        }

        if (continuationTask == null) {
            listener.setException(new NullPointerException("Continuation returned null"));
            return;
        }

        // All three callbacks run on the main thread, whatever thread ran this runnable.
        Executor executor = TaskExecutors.MAIN_THREAD;
        continuationTask.addOnSuccessListener(executor, listener);
        continuationTask.addOnFailureListener(executor, listener);
        continuationTask.addOnCanceledListener(executor, listener);
    }

}
