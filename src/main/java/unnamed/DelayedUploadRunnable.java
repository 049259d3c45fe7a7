/*
 * Delayed task that, when its delay expires, prepares the owning UploadScheduler, logs the start
 * through the service logger and then starts the uploader.
 */
package unnamed;

public final class DelayedUploadRunnable extends DelayedRunnable {
    public final UploadScheduler owner;

    public DelayedUploadRunnable(UploadScheduler owner, RunnableHost handler) {
        super(handler);
        this.owner = owner;
    }

    @Override
    public final void runDelayed() {
        // Runs before the upload starts, so the upload sees whatever state prepare sets up.
        this.owner.prepare();

        this.owner.service.logger().channel().log("Starting upload from DelayedRunnable");

        this.owner.uploader.startUpload();
    }
}
