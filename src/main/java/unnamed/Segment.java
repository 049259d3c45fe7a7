package unnamed;

import javax.annotation.Nullable;

/**
 * A segment of a buffer.
 *
 * <p>Each segment in a buffer is a doubly-linked list node referencing the following and
 * preceding segments in the buffer.
 */
public final class Segment {
    /**
     * The bytes held by this segment.
     */
    public final byte[] data;

    /**
     * The next byte of application data byte to read in this segment.
     */
    public int pos;

    /**
     * The first byte of available data ready to be written to.
     */
    public int limit;

    /**
     * True if other segments or byte strings use the same byte array.
     */
    public boolean shared;

    /**
     * True if this segment owns the byte array and can append to it, extending {@code limit}.
     */
    public boolean owner;

    /**
     * Next segment in a linked or circularly-linked list.
     */
    public Segment next;

    /**
     * Previous segment in a circularly-linked list.
     */
    public Segment prev;

    /**
     * The array is always 8192 bytes, the size every other method here assumes. pos and limit
     * start at 0, so a new segment holds no data and can be written from the start.
     */
    public Segment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    /**
     * Removes this segment of a circularly-linked list and returns its successor.
     * Returns null if the list is now empty.
     */
    @Nullable
    public final Segment pop() {
        // Take the successor before unlinking. A node whose next is itself is the only one in the
        // list, so popping it leaves the list empty and returns null.
        Segment result = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        next = null;
        prev = null;
        return result;
    }

    /**
     * Appends {@code segment} after this segment in the circularly-linked list.
     * Returns the pushed segment.
     */
    public final Segment push(Segment segment) {
        // The new node's links are set first, and next.prev is updated before next is overwritten,
        // so the old successor is never lost.
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }

    /**
     * Splits this head of a circularly-linked list into two segments. The first segment contains the
     * data in {@code [pos..pos+byteCount)}. The second segment contains the data in
     * {@code [pos+byteCount..limit)}. This can be useful when moving partial segments from one buffer
     * to another.
     *
     * <p>Returns the new head of the circularly-linked list.
     */
    public final Segment split(int byteCount) {
        // byteCount must be between 1 and the readable count (limit - pos). Zero or more than is
        // readable throws.
        if (byteCount <= 0 || byteCount > limit - pos) throw new IllegalArgumentException();

        Segment prefix;

        // We have two competing performance goals:
        //  - Avoid copying data. We accomplish this by sharing segments.
        //  - Avoid short shared segments. These are bad for performance because they are readonly and
        //    may lead to long chains of short segments.
        // To balance these goals we only share segments when the copy will be large.
        if (byteCount >= 1024) {
            prefix = sharedCopy();
        } else {
            // Small prefixes are copied into a pooled segment from index 0 rather than shared, so
            // no short read-only segment is created.
            prefix = SegmentPool.take();
            System.arraycopy(data, pos, prefix.data, 0, byteCount);
        }

        // For a shared copy this narrows the view of the common array. For example, with pos 100
        // and byteCount 2000 the prefix covers [100, 2100) and this segment then reads from 2100.
        prefix.limit = prefix.pos + byteCount;
        pos += byteCount;
        // Pushing after prev places the prefix before this segment, making it the new head of the
        // list.
        prev.push(prefix);
        return prefix;
    }

    /**
     * Call this when the tail and its predecessor may both be less than half full. This will copy
     * data so that segments can be recycled.
     */
    public final void compact() {
        Segment segmentBeforeTail = prev;
        if (segmentBeforeTail == this) throw new IllegalStateException();
        // Only an owning predecessor may be appended to.
        if (!segmentBeforeTail.owner) return; // Cannot compact: prev isn't writable.
        int byteCount = limit - pos;
        // Free space is the tail room plus the already-read bytes [0, pos), which count only when
        // unshared because reclaiming them shifts data in place. For example, limit 6000 and pos
        // 3000 unshared gives 8192 - 6000 + 3000 = 5192.
        int availableByteCount =
                8192 - segmentBeforeTail.limit + (segmentBeforeTail.shared ? 0 : segmentBeforeTail.pos);
        if (byteCount > availableByteCount) return; // Cannot compact: not enough writable space.
        // All of this segment's bytes move, so it can then be unlinked and returned to the pool.
        writeTo(segmentBeforeTail, byteCount);
        pop();
        SegmentPool.recycle(this);
    }

    /**
     * Moves {@code byteCount} bytes from this segment to {@code sink}.
     */
    public final void writeTo(Segment sink, int byteCount) {
        if (!sink.owner) throw new IllegalArgumentException();
        // When the bytes do not fit after limit, the sink's data is shifted to index 0. That is
        // refused for a shared sink, because other segments read the same array positions.
        if (sink.limit + byteCount > 8192) {
            // We can't fit byteCount bytes at the sink's current position. Shift sink first.
            if (sink.shared) throw new IllegalArgumentException();
            // The data still does not fit after the shift.
            if (sink.limit + byteCount - sink.pos > 8192) throw new IllegalArgumentException();
            System.arraycopy(sink.data, sink.pos, sink.data, 0, sink.limit - sink.pos);
            sink.limit -= sink.pos;
            sink.pos = 0;
        }

        System.arraycopy(data, pos, sink.data, sink.limit, byteCount);
        sink.limit += byteCount;
        pos += byteCount;
    }

    /**
     * Returns a new segment that shares the underlying byte array with this. Adjusting pos and limit
     * are safe but writes are forbidden. This also marks the current segment as shared.
     */
    public final Segment sharedCopy() {
        // Marking this segment shared stops later shifts and compaction from moving bytes that the
        // copy still reads.
        shared = true;
        return new Segment(data, pos, limit, true, false);
    }
}
