/*
 * Okio Source decorator that passes read, close and timeout straight to the delegate given at
 * construction. A subclass overrides only the calls it wants to observe or change, and everything
 * else keeps reaching the delegate unchanged.
 */
package unnamed;

import java.io.IOException;
import okio.Buffer;
import okio.Source;
import okio.Timeout;

/**
 * Abstract source that forwards read(), close(), and timeout() to
 * a delegate source. Subclasses may override selected methods.
 */
public abstract class ForwardingSource implements Source {

    public final Source delegate;

    public ForwardingSource(Source delegate) {
        // Rejecting null here is what lets every forwarding method dereference delegate without
        // its own check.
        if (delegate == null) {
            throw new IllegalArgumentException("delegate == null");
        }
        this.delegate = delegate;
    }

    public final Source getDelegate() {
        return delegate;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        return delegate.read(sink, byteCount);
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public String toString() {
        // The text names the concrete subclass around the delegate's own text, e.g. a subclass
        // named Counting would print "Counting(" + delegate + ")".
        return getClass().getSimpleName() + "(" + delegate.toString() + ")";
    }
}
