/*
 * Gives the calling thread the char array held for it in one static ThreadLocal.
 */
package unnamed;

public final class ThreadLocalCharBuffers {
    public static final ThreadLocal<char[]> charBufferPool = new CharBufferThreadLocal();

    public static char[] getCharBuffer() {
        return charBufferPool.get();
    }
}
