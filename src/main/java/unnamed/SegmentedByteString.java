/*
 * Presents the first byteCount bytes of a Buffer's segment chain as one immutable byte string
 * without copying them. The constructor keeps each segment's data array plus a directory in
 * segmentEnds. getByte, rangeEquals, hashCode and write walk that directory, while the text and
 * transform methods first copy everything into a flat ByteString and delegate to it.
 */
package unnamed;

import java.util.Arrays;

/** A ByteString backed by a list of 1+ segments. */
public final class SegmentedByteString extends ByteString {
  public final transient byte[][] segments;
  /**
   * The first half holds the cumulative end offset of each segment, and the second half holds each
   * segment's start index inside its array. For 3 bytes at pos 2 followed by 5 bytes at pos 0, it
   * holds 3, 8, 2, 0.
   */
  public final transient int[] segmentEnds;

  public SegmentedByteString(Buffer buffer, int byteCount) {
    super(null);
    Util.checkOffsetAndCount(buffer.size, 0, byteCount);
    int offset = 0;
    int segmentCount = 0;
    Segment s = buffer.head;

    // Walk through to determine the segments.
    for (; offset < byteCount; segmentCount++) {
      // The first pass only counts the segments needed to cover byteCount; an empty segment in
      // that range is an error.
      if (s.limit == s.pos) {
        throw new AssertionError("s.limit == s.pos"); // Empty segment.
      }

      offset += s.limit - s.pos;

      s = s.next;
    }

    // Now fill in the arrays.
    segments = new byte[segmentCount][];
    segmentEnds = new int[segmentCount * 2];
    s = buffer.head;
    int segmentOffset = 0;
    for (int j = 0; segmentOffset < byteCount; j++) {
      segments[j] = s.data;
      segmentOffset += (s.limit - s.pos);
      // The last segment may hold more than was requested, so its end is clamped to byteCount.
      if (segmentOffset > byteCount) {
        segmentOffset = byteCount;
      }
      segmentEnds[j] = segmentOffset;
      segmentEnds[segments.length + j] = s.pos;
      // Marked shared because its array is now also referenced here.
      s.shared = true;

      s = s.next;
    }
  }

  /**
   * This and the other one-letter overrides copy to a flat ByteString and delegate to it.
   */
  @Override public String f() {
    return toByteString().f();
  }

  @Override public String r() {
    return toByteString().r();
  }

  @Override public ByteString D() {
    return toByteString().D();
  }

  @Override public ByteString y() {
    return toByteString().y();
  }

  @Override public ByteString z() {
    return toByteString().z();
  }

  public final ByteString toByteString() {
    return new ByteString(toByteArray());
  }

  @Override public ByteString substring(int beginIndex, int endIndex) {
    return toByteString().substring(beginIndex, endIndex);
  }

  /**
   * With the table 3, 8, 2, 0, pos 4 falls in segment 1, which starts at offset 3 and array index
   * 0, so the byte is segments[1][1].
   */
  @Override public byte getByte(int pos) {
    Util.checkOffsetAndCount(segmentEnds[segments.length - 1], pos, 1);
    int segment = segmentIndex(pos);
    int segmentOffset = (segment == 0) ? 0 : segmentEnds[segment - 1];
    int segmentPos = segmentEnds[segments.length + segment];
    return segments[segment][pos - segmentOffset + segmentPos];
  }

  @Override public int size() {
    return segmentEnds[segments.length - 1];
  }

  @Override public byte[] toByteArray() {
    byte[] result = new byte[segmentEnds[segments.length - 1]];
    int offset = 0;
    for (int s = 0, segmentsLength = segments.length; s < segmentsLength; s++) {
      int segmentOffset = segmentEnds[segments.length + s];
      int segmentSize = segmentEnds[s] - offset;
      System.arraycopy(segments[s], segmentOffset, result, offset, segmentSize);
      offset += segmentSize;
    }
    return result;
  }

  @Override public byte[] internalArray() {
    return toByteArray();
  }

  /**
   * Appends new segments over the same arrays to the tail of the buffer's circular list, or forms
   * a one-element ring when the buffer is empty, then adds the total to its size.
   */
  @Override public void write(Buffer buffer) {
    int offset = 0;
    for (int s = 0, segmentsLength = segments.length; s < segmentsLength; s++) {
      int segmentOffset = segmentEnds[segments.length + s];
      int segmentSize = segmentEnds[s] - offset;
      Segment segment = new Segment(segments[s], segmentOffset, segmentOffset + segmentSize,
          true, false);
      if (buffer.head == null) {
        buffer.head = segment.prev = segment.next = segment;
      } else {
        buffer.head.prev.push(segment);
      }
      offset += segmentSize;
    }
    buffer.size += offset;
  }

  @Override public String F() {
    return toByteString().F();
  }

  @Override public String toString() {
    return toByteString().toString();
  }

  @Override public boolean rangeEquals(
      int offset, ByteString other, int otherOffset, int byteCount) {
    // An out-of-range request yields false, not an exception.
    if (offset < 0 || offset > size() - byteCount) return false;

    for (int s = segmentIndex(offset); byteCount > 0; s++) {
      int segmentOffset = (s == 0) ? 0 : segmentEnds[s - 1];
      // Takes what is left of this segment after offset, capped by the remaining count.
      int segmentSize = Math.min(byteCount, segmentOffset + (segmentEnds[s] - segmentOffset) - offset);
      int segmentPos = segmentEnds[segments.length + s];
      if (!other.rangeEquals(
          otherOffset, segments[s], segmentPos + (offset - segmentOffset), segmentSize)) {
        return false;
      }
      offset += segmentSize;
      otherOffset += segmentSize;
      byteCount -= segmentSize;
    }

    return true;
  }

  @Override public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
    if (offset < 0 || offset > size() - byteCount
        || otherOffset < 0 || otherOffset > other.length - byteCount) return false;

    for (int s = segmentIndex(offset); byteCount > 0; s++) {
      int segmentOffset = (s == 0) ? 0 : segmentEnds[s - 1];
      int segmentSize = Math.min(byteCount, segmentOffset + (segmentEnds[s] - segmentOffset) - offset);
      int segmentPos = segmentEnds[segments.length + s];
      if (!Util.arrayRangeEquals(
          segments[s], segmentPos + (offset - segmentOffset), other, otherOffset, segmentSize)) {
        return false;
      }
      offset += segmentSize;
      otherOffset += segmentSize;
      byteCount -= segmentSize;
    }

    return true;
  }

  public final int segmentIndex(int pos) {
    // Only the first half is searched. Searching for pos + 1 maps a pos equal to an end into the
    // next segment: pos 3 searches 4, finds no match and gets insertion point 1, while pos 2 finds
    // 3 at index 0.
    int i = Arrays.binarySearch(segmentEnds, 0, segments.length, pos + 1);
    return i >= 0 ? i : ~i;
  }

  @Override public int hashCode() {
    // Zero means not yet computed, so a hash that really is 0 is recomputed on each call.
    int result = hashCode;
    if (result != 0) {
      return result;
    }
    result = 1;
    int offset = 0;
    for (int s = 0, segmentsLength = segments.length, segmentOffset; s < segmentsLength; s++) {
      byte[] segment = segments[s];
      segmentOffset = segmentEnds[segments.length + s];
      int segmentSize = segmentEnds[s] - offset;
      for (int i = segmentOffset, limit = segmentOffset + segmentSize; i < limit; i++) {
        // 31-based polynomial over the bytes in order, crossing segment borders as if the bytes
        // were contiguous.
        result = 31 * result + segment[i];
      }
      offset += segmentSize;
    }
    return hashCode = result;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof ByteString) {
      ByteString that = (ByteString) o;
      // Sizes are compared first so the range compare covers all of both strings.
      if (that.size() == size() && rangeEquals(0, that, 0, size())) {
        return true;
      }
      return false;
    } else {
      return false;
    }
  }

  /**
   * Serialization replaces this object with a flat ByteString, since the segment fields are
   * transient.
   */
  private Object writeReplace() {
    return toByteString();
  }

}
