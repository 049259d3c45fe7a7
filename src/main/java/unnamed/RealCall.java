package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.ExecutorService;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * One HTTP call as the Dispatcher keeps it: the client's call, and whether it opens a web socket
 * (OkHttp's own RealCall is package-private).
 */
public final class RealCall {
  public final Call call;
  public final Dispatcher dispatcher;
  public final boolean forWebSocket;

  public RealCall(Call call, Dispatcher dispatcher, boolean forWebSocket) {
    this.call = call;
    this.dispatcher = dispatcher;
    this.forWebSocket = forWebSocket;
  }

  /** The call queued to run in the background; its callback hears the response or the failure. */
  public final class AsyncCall implements Runnable {
    private final Callback responseCallback;

    public AsyncCall(Callback responseCallback) {
      this.responseCallback = responseCallback;
    }

    public RealCall get() {
      return RealCall.this;
    }

    public String host() {
      return call.request().url().host();
    }

    public void executeOn(ExecutorService executorService) {
      executorService.execute(this);
    }

    /** Runs the call and tells the dispatcher it finished, so waiting calls can start. */
    @Override public void run() {
      try {
        Response response;
        try {
          response = call.execute();
        } catch (IOException e) {
          responseCallback.onFailure(call, e);
          return;
        }
        responseCallback.onResponse(call, response);
      } catch (IOException e) {
        // The callback's own failure is not the call's: it goes to the thread, not to onFailure.
        throw new UncheckedIOException(e);
      } finally {
        dispatcher.finished(this);
      }
    }
  }
}
