/*
 * Closes a nullable Closeable. When an earlier exception is given, any failure from close is added
 * to it as suppressed; otherwise that failure propagates.
 */
package unnamed

import java.io.Closeable

/**
 * 資源安全關閉工具 (Resource Closer)
 * 確保在釋放 Closeable 資源時，例外被妥善處理。
 */
object ResourceCloser {

    @JvmStatic
    fun closeResource(closeable: Closeable?, exceptionToSuppress: Throwable?) {
        if (closeable == null) return

        if (exceptionToSuppress == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                exceptionToSuppress.addSuppressed(closeException)
            }
        }
    }
}
