// Stands in for measurement's service that DelayedUploadRunnable starts an upload of: its thread, its log and
// its uploader; no served version holds it (measurement-impl's is package-private under a shortened name).
package unnamed;

import android.util.Log;

public class UploadScheduler {
    public final Service service;
    public final Uploader uploader;
    private final Thread thread = Thread.currentThread();

    public UploadScheduler(Service service, Uploader uploader) {
        this.service = service;
        this.uploader = uploader;
    }

    /** Makes sure the upload starts on the thread the scheduler works on. */
    public void prepare() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Called on the wrong thread");
        }
    }

    public interface Uploader {
        void startUpload();
    }

    public static class Service {
        private final Logger logger = new Logger();

        public Logger logger() {
            return logger;
        }
    }

    public static class Logger {
        private final Channel channel = new Channel();

        public Channel channel() {
            return channel;
        }
    }

    /** The verbose log channel. */
    public static class Channel {
        public void log(String message) {
            Log.v("FA", message);
        }
    }
}
