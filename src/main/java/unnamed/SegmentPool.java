package unnamed;

/**
 * Hands out the segments Segment.split copies into and takes back those Segment.compact frees.
 * It keeps nothing: every take() gives a new, empty, owning segment and recycled ones are dropped.
 */
public final class SegmentPool {
    public static Segment take() {
        return new Segment();
    }

    public static void recycle(Segment segment) {
        if (segment.next != null || segment.prev != null) throw new IllegalArgumentException();
    }
}
