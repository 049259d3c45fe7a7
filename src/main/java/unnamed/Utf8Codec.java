/*
 * Validates and encodes UTF-8 over byte arrays. validatePartial checks a byte range and returns a
 * state that can be passed back in with the next range, so a character split across two calls is
 * checked as one. encodeUtf8 writes UTF-16 text as UTF-8 into a region of an output array and
 * returns the position just past the last byte written. Bytes are compared as signed values, so
 * continuation bytes 0x80 to 0xBF are exactly those not greater than (byte) 0xBF, which is -65.
 */
package unnamed;

public final class Utf8Codec extends Utf8Processor {
    // Returns 0 when the bytes complete a well-formed sequence, -1 when they are malformed,
    // or a state describing an incomplete trailing character.
    @Override
    public final int validatePartial(int state, byte[] bytes, int index, int limit) {
      if (state != 0) {
        // The previous decoding operation was incomplete (or malformed).
        if (index >= limit) {
          // No new bytes, so the state is unchanged.
          return state;
        }
        // The low byte of the state is the lead byte carried over from the previous range.
        int byte1 = (byte) state;
        if (byte1 < (byte) 0xE0) {
          // two-byte form
          if (byte1 < (byte) 0xC2
              || // overlong sequence
              bytes[index++] > (byte) 0xBF) {
            return -1;
          }
        } else if (byte1 < (byte) 0xF0) {
          // three-byte form

          // If the second byte was missing earlier, read it now.
          byte byte2 = (byte) ~(state >> 8);
          if (byte2 == 0) {
            byte2 = bytes[index++];
            if (index >= limit) {
              return Utf8Util.stateForTwoBytes(byte1, byte2);
            }
          }
          if (byte2 > (byte) 0xBF
              // overlong sequence
              || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
              // UTF-16 surrogate
              || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)
              || bytes[index++] > (byte) 0xBF) {
            return -1;
          }
        } else {
          // four-byte form

          // If the second and/or third byte were missing earlier, read them now.
          byte byte2 = (byte) ~(state >> 8);
          byte byte3 = 0;
          if (byte2 == 0) {
            byte2 = bytes[index++];
            if (index >= limit) {
              return Utf8Util.stateForTwoBytes(byte1, byte2);
            }
          } else {
            // The third byte sits unchanged in bits 16 to 23, so zero there means it was not yet
            // read.
            byte3 = (byte) (state >> 16);
          }
          if (byte3 == 0) {
            byte3 = bytes[index++];
            if (index >= limit) {
              return Utf8Util.stateForThreeBytes(byte1, byte2, byte3);
            }
          }
          // The range check is the same one used in the main loop below.
          if (byte2 > (byte) 0xBF
              // code point out of range
              || (((byte1 << 28) + (byte2 - (byte) 0x90)) >> 30) != 0
              || byte3 > (byte) 0xBF
              || bytes[index++] > (byte) 0xBF) {
            return -1;
          }
        }
      }

      // Skip the leading ASCII bytes.
      while (index < limit && bytes[index] >= 0) {
        index++;
      }
      if (index >= limit) {
        return 0;
      }

      while (index < limit) {
        int byte1 = bytes[index++];
        if (byte1 < 0) {
          if (byte1 < (byte) 0xE0) {
            // two-byte form
            if (index >= limit) {
              // A lone lead byte at the end becomes the state itself. For example, C3 A9 passes:
              // C3 is -61, not below -62, which is (byte) 0xC2, and A9 is -87, not above -65.
              // Leads C0 and C1 fail as overlong.
              return byte1;
            }
            if (byte1 < (byte) 0xC2 || bytes[index++] > (byte) 0xBF) {
              return -1;
            }
          } else if (byte1 < (byte) 0xF0) {
            // three-byte form
            if (index >= limit - 1) {
              // Too few bytes remain for the whole character, so the trailing bytes are packed
              // into a state for the next call.
              return Utf8Util.stateForTail(bytes, index, limit);
            }
            int byte2 = bytes[index++];
            if (byte2 > (byte) 0xBF
                || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
                || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)
                || bytes[index++] > (byte) 0xBF) {
              return -1;
            }
          } else {
            // four-byte form
            if (index >= limit - 2) {
              return Utf8Util.stateForTail(bytes, index, limit);
            }
            int byte2 = bytes[index++];
            // For lead F0, the sum is byte2 plus 112, which is negative, and so rejected, for any
            // byte2 below 90. For F4, the shifted lead adds 0x40000000, so a byte2 of 90 or more
            // sets bit 30 and is rejected. Leads F5 and higher always fail.
            if (byte2 > (byte) 0xBF
                || (((byte1 << 28) + (byte2 - (byte) 0x90)) >> 30) != 0
                || bytes[index++] > (byte) 0xBF
                || bytes[index++] > (byte) 0xBF) {
              return -1;
            }
          }
        }
      }
      return 0;
    }

  /**
   * Returns off plus the number of bytes written. A character that needs more room than remains
   * before off + len ends in an exception, as does an unpaired surrogate.
   */
  @Override
  public final int encodeUtf8(CharSequence in, byte[] out, int off, int len) {
      int utf16Length = in.length();
      int limit = off + len;
      int i;
      // Copy the leading ASCII characters directly.
      for(i = 0; i < utf16Length; ++i) {
          int pos = i + off;
          if(pos >= limit) {
              break;
          }

          char c = in.charAt(i);
          if(c >= '\u0080') {
              break;
          }

          out[pos] = ((byte)c);
      }

      // When every character was ASCII and fit, the end position is off plus the input length.
      if(i == utf16Length) {
          return off + utf16Length;
      }

      off += i;
      while(i < utf16Length) {
          int next = i + 1;
          char c = in.charAt(i);
          if(c < '\u0080' && off < limit) {
              out[off++] = ((byte)c);
              i = next;
              continue;
          }

          // For example, é (U+00E9) becomes C3 A9: 0xC0 | 3 followed by 0x80 | 0x29.
          if(c < '\u0800' && off <= limit - 2) {
              out[off++] = ((byte)(0xC0 | c >>> 6));
              out[off++] = ((byte)(c & 63 | 128));
              i = next;
              continue;
          }

          // Entered for any surrogate, and also for a three-byte character when fewer than three
          // bytes remain. A valid surrogate pair needs four bytes and becomes one four-byte
          // sequence.
          if(c >= '\ud800' && '\udfff' >= c || off > limit - 3) {
              if(off <= limit - 4) {
                  if(next != in.length()) {
                      char low = in.charAt(next);
                      if(Character.isSurrogatePair(c, low)) {
                          int codePoint = Character.toCodePoint(c, low);
                          out[off++] = ((byte)(0xF0 | codePoint >>> 18));
                          out[off++] = ((byte)(codePoint >>> 12 & 63 | 128));
                          out[off++] = ((byte)(codePoint >>> 6 & 63 | 128));
                          out[off++] = ((byte)(codePoint & 63 | 128));
                          i = next + 1;
                          continue;
                      }

                      throw new MalformedUtf8Exception(i, utf16Length);
                  }

                  throw new MalformedUtf8Exception(i - 1, utf16Length);
              }

              // When there is not enough room, an unpaired surrogate is still reported as
              // malformed rather than as lack of space.
              if('\ud800' <= c && c <= '\udfff' && (next == in.length() || !Character.isSurrogatePair(c, in.charAt(next)))) {
                  throw new MalformedUtf8Exception(i, utf16Length);
              }

              throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + off);
          }
          else {
              // For example, € (U+20AC) becomes E2 82 AC.
              out[off++] = ((byte)(0xE0 | c >>> 12));
              out[off++] = ((byte)(c >>> 6 & 63 | 128));
              out[off++] = ((byte)(c & 63 | 128));
              i = next;
          }
      }

      return off;
  }
}
