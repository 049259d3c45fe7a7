/*
 * Takes an exclusive lock on a whole file under the app's files directory and bundles the open
 * channel with its lock so both can be released together. acquire returns either a holder owning
 * both, or null after undoing whatever it opened; release gives both back.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

public class FileLockHolder {

    public final FileChannel channel;
    public final FileLock lock;

    public FileLockHolder(FileChannel channel, FileLock fileLock) {
        this.channel = channel;
        this.lock = fileLock;
    }

    // Will return null if a FileLock cannot be acquired
    public static FileLockHolder acquire(Context context, String lockPath) {
        FileChannel channel = null;
        FileLock fileLock = null;

        try {
            File file = new File(context.getFilesDir(), lockPath);
            // Mode "rw" creates the lock file if it is missing, and an exclusive lock needs a
            // writable channel.
            channel = new RandomAccessFile(file, "rw").getChannel();
            // Blocks until no other process holds a lock on the file. If this process already
            // holds an overlapping lock, an OverlappingFileLockException is thrown instead.
            fileLock = channel.lock();
            return new FileLockHolder(channel, fileLock);

        } catch (IOException | Error | OverlappingFileLockException e) {
            // continue
        }

        // Reached only on failure, since success returns above. It frees whatever was opened
        // before the exception: the lock first, then the channel.
        try {
            if (fileLock != null) {
                fileLock.release();
            }
        } catch (IOException e) {
            // continue
        }

        try {
            if (channel != null) {
                channel.close();
            }
        } catch (IOException e) {
            // continue
        }

        return null;
    }

    public void release() {
        try {
            // The lock is released before its channel closes, because closing the channel also
            // drops any lock it holds.
            lock.release();
            channel.close();
        } catch (IOException e) {
            // continue
        }
    }
}
