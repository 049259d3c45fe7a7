/*
 * Wraps a Status in a pending result that is already complete.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.StatusPendingResult;

public final class StatusResults
{
  @RecentlyNonNull
  public static PendingResult<Status> createCompletedResult(@RecentlyNonNull Status status, @RecentlyNonNull GoogleApiClient client)
  {
    // A null status is rejected with this message before anything is built.
    com.google.android.gms.common.internal.Preconditions.checkNotNull(status, "Result must not be null");
    BasePendingResult<Status> result = new StatusPendingResult(client);
    // Because the result is set at once, callers awaiting or polling the PendingResult get this
    // status immediately.
    result.setResult(status);
    return result;
  }
}
