package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import okhttp3.internal.Util;

/**
 * Policy on when async requests are executed.
 */
public final class Dispatcher {

  /** The maximum number of requests to execute concurrently. Above this requests queue in memory. */
  public int maxRequests = 64;

  /** The maximum number of requests for each host to execute concurrently. */
  public int maxRequestsPerHost = 5;

    /** Run when a call finishes and no calls remain running. */
    @Nullable public Runnable idleCallback;

    /**
     * Executes calls. Created lazily.
     */
    @Nullable public ExecutorService executorService;

  /** Ready async calls in the order they'll be run. */
  public final Deque<RealCall.AsyncCall> readyAsyncCalls = new ArrayDeque<>();

  /** Running asynchronous calls. */
  public final Deque<RealCall.AsyncCall> runningAsyncCalls = new ArrayDeque<>();

  /** Running synchronous calls. */
  public final Deque<RealCall> runningSyncCalls = new ArrayDeque<>();

    /**
     * Core size 0 with an unbounded maximum. The SynchronousQueue hands each task straight to a
     * thread, so maxRequests bounds concurrency, not the pool. Idle threads exit after 60 seconds.
     */
    public synchronized ExecutorService getExecutorService() {
        if (executorService == null) {
            executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(), Util.threadFactory("OkHttp Dispatcher", false));
        }
        return executorService;
    }

  /**
   * The call is queued under the lock, but promotion runs after it is released. promoteCalls takes
   * the lock itself.
   */
  public void enqueue(RealCall.AsyncCall call) {
    synchronized (this) {
      readyAsyncCalls.add(call);
    }
    promoteCalls();
  }

  public synchronized void executed(RealCall call) {
    runningSyncCalls.add(call);
  }

  public void finished(RealCall.AsyncCall call) {
    finished(runningAsyncCalls, call);
  }

  public void finished(RealCall call) {
    finished(runningSyncCalls, call);
  }

  /**
   * Throws if the call was never registered or is finished twice. idleCallback is read under the
   * lock but run outside it, so it may call back into the dispatcher.
   */
  public final <T> void finished(Deque<T> calls, T call) {
    Runnable idleCallback;
    synchronized (this) {
      if (!calls.remove(call)) {
        throw new AssertionError("Call wasn't in-flight!");
      }
      idleCallback = this.idleCallback;
    }

    // Removing the call may have freed a global or per-host slot, so waiting calls are promoted
    // before deciding whether the dispatcher is idle.
    boolean isRunning = promoteCalls();

    if (!isRunning && idleCallback != null) {
      idleCallback.run();
    }
  }

  /**
   * Promotes eligible calls from {@link #readyAsyncCalls} to {@link #runningAsyncCalls} and runs
   * them on the executor service.
   *
   * @return true if the dispatcher is currently running calls.
   */
  public final boolean promoteCalls() {
    List<RealCall.AsyncCall> executableCalls = new ArrayList<>();
    boolean isRunning;
    synchronized (this) {
      for (Iterator<RealCall.AsyncCall> i = readyAsyncCalls.iterator(); i.hasNext(); ) {
        RealCall.AsyncCall asyncCall = i.next();

        // Hitting the global cap ends the whole scan. A busy host only skips its own call, so
        // later calls for other hosts can still start.
        if (runningAsyncCalls.size() >= maxRequests) break; // Reached max capacity.
        if (runningCallsForHost(asyncCall) >= maxRequestsPerHost) continue; // Host at max capacity.

        i.remove();
        executableCalls.add(asyncCall);
        runningAsyncCalls.add(asyncCall);
      }
      // Synchronous calls count too. This value decides whether idleCallback fires.
      isRunning = runningCallsCount() > 0;
    }

    // Calls start outside the lock, so executeOn never runs while the dispatcher is locked.
    for (int i = 0, size = executableCalls.size(); i < size; i++) {
      RealCall.AsyncCall asyncCall = executableCalls.get(i);
      asyncCall.executeOn(getExecutorService());
    }

    return isRunning;
  }

  /** Returns the number of running calls that share a host with {@code call}. */
  public final int runningCallsForHost(RealCall.AsyncCall call) {
    int result = 0;
    for (RealCall.AsyncCall c : runningAsyncCalls) {
      // Web socket calls are not counted against the per-host limit.
      if (c.get().forWebSocket || !c.host().equals(call.host())) continue;
      result++;
    }
    return result;
  }

  public synchronized int runningCallsCount() {
    return runningAsyncCalls.size() + runningSyncCalls.size();
  }

}
