package unnamed;

/**
 * Gives each thread its own 1024-char buffer (ThreadLocalCharBuffers).
 */
final class CharBufferThreadLocal extends ThreadLocal<char[]> {
    @Override
    protected char[] initialValue() {
        return new char[1024];
    }
}
