/*
 * Renders the bytes of a ByteString2 as escaped text, reading them one index at a time through a
 * ByteSequenceImpl wrapper. Double and single quotes, the backslash and the common control bytes
 * get two-character escapes, printable ASCII passes through unchanged, and every other byte
 * becomes a backslash and three octal digits.
 */
package unnamed;

public final class StringEscaper {
    public static String toEscapedString(ByteString2 byteInput) {
        ByteSequence byteSequence = new ByteSequenceImpl(byteInput);
        StringBuilder stringBuilder = new StringBuilder(byteSequence.size());
        for (int i = 0; i < byteSequence.size(); i++) {
            byte b = byteSequence.byteAt(i);
            if (b == 34) {
                stringBuilder.append("\\\"");
                continue;
            }
            if (b == 39) {
                stringBuilder.append("\\'");
                continue;
            }
            if (b != 92) {
                switch (b) {
                    case 7:
                        stringBuilder.append("\\a");
                        break;
                    case 8:
                        stringBuilder.append("\\b");
                        break;
                    case 9:
                        stringBuilder.append("\\t");
                        break;
                    case 10:
                        stringBuilder.append("\\n");
                        break;
                    case 11:
                        stringBuilder.append("\\v");
                        break;
                    case 12:
                        stringBuilder.append("\\f");
                        break;
                    case 13:
                        stringBuilder.append("\\r");
                        break;
                    default:
                        if (b >= 32 && b <= 126) {
                            stringBuilder.append((char) b);
                            break;
                        }
                        // non-printable bytes become a three-digit octal escape
                        stringBuilder.append('\\');
                        // The byte is sign-extended to int, so the masks keep only its low eight
                        // bits: byte -1 gives 3, 7, 7, written as \377, and byte 0 gives \000.
                        stringBuilder.append((char) (((b >>> 6) & 3) + 48));
                        stringBuilder.append((char) (((b >>> 3) & 7) + 48));
                        stringBuilder.append((char) ((b & 7) + 48));
                        break;
                }
                continue;
            }
            // Reached only for the backslash byte, since every other byte continues earlier.
            stringBuilder.append("\\\\");
        }
        return stringBuilder.toString();
    }
}
