package unnamed;

import java.io.File;

/**
 * Hears when a chat photo upload starts (the file and the sequence number that marks its
 * placeholder) and when it has finished, whatever the outcome.
 */
public interface UploadListener {
    void onUploadStarted(File imageFile, int sequence);

    void onUploadFinished(int sequence);
}
