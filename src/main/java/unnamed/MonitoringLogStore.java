/*
 * Singleton store that reads monitoring logs persisted in an app-private file and then deletes
 * that file. readLogs deserializes a Collection with an ObjectInputStream, using the application
 * context from FacebookSdk. Whether reading succeeds or fails, the stream is closed and the file
 * removed, so a stored batch is returned at most once. An Exception yields an empty list, while
 * any other Throwable is rethrown after cleanup.
 */
package unnamed;

import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.internal.Utility;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collection;

public class MonitoringLogStore implements LogStore {
    public static MonitoringLogStore instance;

    /**
     * Synchronized so that concurrent first callers share one instance.
     */
    public static synchronized MonitoringLogStore getInstance() {
        if(instance == null) {
            instance = new MonitoringLogStore();
        }
        return instance;
    }

    @Override
    public Collection<JsonSerializable> readLogs() {
        Collection objList = new ArrayList();
        Context appCtx = FacebookSdk.getApplicationContext();
        ObjectInputStream ois = null;
        try {
            FileInputStream fis = appCtx.openFileInput("facebooksdk.monitoring.persistedlogs");
            ois = new ObjectInputStream(new BufferedInputStream(fis));
            objList = (Collection)ois.readObject();
        } catch (Exception e) {
            Utility.closeQuietly(ois);
            try {
                appCtx.getFileStreamPath("facebooksdk.monitoring.persistedlogs").delete();
            } catch (Exception e1) {
            }
            return objList;
        } catch (Throwable e) {
            Utility.closeQuietly(ois);
            try {
                appCtx.getFileStreamPath("facebooksdk.monitoring.persistedlogs").delete();
            } catch (Exception e1) {
            }
            // Throwables that are not Exceptions are rethrown only after the stream is closed and
            // the file deleted.
            throw e;
        }

        Utility.closeQuietly(ois);
        try {
            appCtx.getFileStreamPath("facebooksdk.monitoring.persistedlogs").delete();
        } catch (Exception e) {
        }
        return objList;
    }
}
