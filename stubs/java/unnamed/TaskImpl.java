// Stands in for the Play-services tasks listener that runs a continuation (TaskContinuationRunner) and
// passes the outcome of the task it returns on to a completion source; no file or served library holds it.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CancellationException;

public class TaskImpl implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    public final Continuation<Object, Object> continuation;
    public final TaskCompletionSource<Object> completionSource;

    public TaskImpl(Continuation<Object, Object> continuation, TaskCompletionSource<Object> completionSource) {
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    public static Continuation<Object, Object> getContinuation(TaskImpl listener) {
        return listener.continuation;
    }

    public static TaskCompletionSource<Object> getCompletionSource(TaskImpl listener) {
        return listener.completionSource;
    }

    public void setException(Exception e) {
        completionSource.setException(e);
    }

    @Override
    public void onSuccess(Object result) {
        completionSource.setResult(result);
    }

    @Override
    public void onFailure(Exception e) {
        completionSource.setException(e);
    }

    @Override
    public void onCanceled() {
        completionSource.trySetException(new CancellationException());
    }
}
