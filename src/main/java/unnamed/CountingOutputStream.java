/*
 * Discards every byte written and only adds up how many were written, so count holds the total.
 */
package unnamed;

import java.io.OutputStream;

public final class CountingOutputStream
extends OutputStream {
    public long count;

    @Override
    public final void write(byte[] buffer, int offset, int length) {
        // Only length is counted; the buffer contents and offset are ignored.
        this.count += (long)length;
    }

    @Override
    public final void write(int b) {
        this.count += 1L;
    }
}
