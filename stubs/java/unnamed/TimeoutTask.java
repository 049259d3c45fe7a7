// Stands in for measurement's session timeout that SessionTimer posts: when it runs, the app has stayed away
// for the delay, so the stored timer state is set (while the timer flag is enabled; SessionTimer.cancel clears
// it); no served version holds it (measurement-impl's is package-private under a shortened name).
package unnamed;

public class TimeoutTask implements Runnable {
    public final SessionTimer timer;
    public final long startTime;
    public final long time;

    public TimeoutTask(SessionTimer timer, long startTime, long time) {
        this.timer = timer;
        this.startTime = startTime;
        this.time = time;
    }

    @Override
    public void run() {
        SessionRuntime runtime = timer.host.runtime;
        if (runtime.getConfig().isEnabled(null, TaskOption.timerFlag)) {
            runtime.getPreferences().timerState.set(true);
        }
    }
}
