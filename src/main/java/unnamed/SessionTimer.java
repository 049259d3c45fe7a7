/*
 * Posts a timeout task to the session host's handler and cancels it, clearing a stored timer state
 * when an option is on.
 */
package unnamed;

public final class SessionTimer
{
  public TimeoutTask timeoutTask;
  public final SessionHost host;
  
  public SessionTimer(SessionHost host)
  {
    this.host = host;
  }
  
  public final void cancel()
  {
    // Runs the host's thread check before touching its handler.
    this.host.checkThread();
    if (timeoutTask != null) {
      SessionHost.getHandler(host).removeCallbacks(timeoutTask);
    }
    if (this.host.runtime.getConfig().isEnabled(null, TaskOption.timerFlag)) {
      this.host.runtime.getPreferences().timerState.set(false);
    }
  }
  
  public final void schedule(long time)
  {
    timeoutTask = new TimeoutTask(this, host.runtime.getClock().now(), time);
    // The task records the current clock time and the given time, but it always runs after a fixed
    // 2000 ms delay.
    SessionHost.getHandler(host).postDelayed(timeoutTask, 2000L);
  }
}
