/*
 * Turns text, raw bytes and digit strings into base-900 codeword values, appended as chars to a
 * StringBuilder. encodeSegment walks text through four sub-mode tables (upper, lower, mixed and
 * punctuation), emits values 0 to 29 and packs them in pairs into single codewords. It takes and
 * returns the table in force, so consecutive segments continue from the same state. encodeBytes
 * packs six bytes into five codewords after a mode codeword, and encodeNumeric converts up to 44
 * digits at a time with BigInteger. The static initializer builds the mixedIndex and punctIndex
 * lookups that encodeSegment and isMixed read.
 */
package barcode;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class TextEncoder {

    public static final byte[] UPPER_VALUES;
    public static final byte[] LOWER_VALUES;

    /**
     * Each maps a char code below 128 to its position in UPPER_VALUES (mixedIndex) or LOWER_VALUES
     * (punctIndex), or to -1 if the code is absent. They are filled by the static initializer,
     * which runs after these field initializers.
     */
    public static final byte[] mixedIndex = new byte[128];
    public static final byte[] punctIndex = new byte[128];

    public static final Charset LATIN1 = StandardCharsets.ISO_8859_1;

    /**
     * Encodes max chars starting at idx, beginning in table currentTable. Latch values 27 and 28
     * (and 25 into punctuation) change currentTable and use i-- so the same char is read again
     * under the new table. A 29 followed by a punctuation index, or a 27 followed by an upper
     * index in the lower table, shifts for one char without changing the table.
     */
    public static int encodeSegment(CharSequence text, int idx, int max, StringBuilder sb, int currentTable) {

        StringBuilder enc = new StringBuilder(max);

        byte index = 0;
        for (int i = 0; i < max; i++) {
            char c = text.charAt(idx + i);

            // tables: 0 upper, 1 lower, 2 mixed, anything else punctuation
            switch (currentTable) {
                case 0:
                    // Because isUpper also accepts space, a space in the upper table becomes 26
                    // without leaving the table; letters map A=0 through Z=25.
                    if (isUpper(c)) {
                        if (c == 32) {
                            enc.append((char) 26);
                        } else {
                            index = (byte) (c - 65);
                            enc.append((char) index);
                        }
                    } else if (isLower(c)) {
                        currentTable = 1;
                        enc.append((char) 27);
                        i--;
                    } else if (isMixed(c)) {
                        currentTable = 2;
                        enc.append((char) 28);
                        i--;
                    } else {
                        enc.append((char) 29);
                        index = punctIndex[c];
                        enc.append((char) index);
                    }
                    break;
                case 1:
                    if (isLower(c)) {
                        if (c == 32) {
                            enc.append((char) 26);
                        } else {
                            index = (byte) (c - 97);
                            enc.append((char) index);
                        }
                    } else if (isUpper(c)) {
                        // single upper-case shift, the table stays lower
                        enc.append((char) 27);
                        index = (byte) (c - 65);
                        enc.append((char) index);
                    } else if (isMixed(c)) {
                        currentTable = 2;
                        enc.append((char) 28);
                        i--;
                    } else {
                        enc.append((char) 29);
                        index = punctIndex[c];
                        enc.append((char) index);
                    }
                    break;
                case 2:
                    if (isMixed(c)) {
                        index = mixedIndex[c];
                        enc.append((char) index);
                    } else if (isUpper(c)) {
                        currentTable = 0;
                        enc.append((char) 28);
                        i--;
                    } else if (isLower(c)) {
                        currentTable = 1;
                        enc.append((char) 27);
                        i--;
                    } else {
                        // A punctuation char in mixed latches to the punctuation table with 25
                        // only when the following char also has a punctuation index. Otherwise it
                        // uses the one-char 29 shift and stays in mixed.
                        if (idx + i + 1 < max) {
                            char next = text.charAt(idx + i + 1);
                            if (punctIndex[next] != -1) {
                                enc.append((char) 25);
                                currentTable = 3;
                                i--;
                                break;
                            }
                        }
                        enc.append((char) 29);
                        index = punctIndex[c];
                        enc.append((char) index);
                    }
                    break;
                default:
                    // Leaving punctuation, 29 latches back to upper (table 0), not to the table
                    // the segment came from, and the char is read again there.
                    if (punctIndex[c] == -1) {
                        i--;
                        enc.append((char) 29);
                        currentTable = 0;
                    } else {
                        index = punctIndex[c];
                        enc.append((char) index);
                    }
                    break;
            }
        }

        int len = enc.length();
        char prev = 0;

        // pack two sub-mode values per codeword
        for (int i = 0; i < len; i++) {
            // even is true at odd positions i, where the value is combined with the one before it
            // as 30*prev + ci. For values 1,2,3 the output is 32, and the leftover 3 is padded
            // with 29 to give 119.
            boolean even = ((i % 2) != 0);

            char ci = enc.charAt(i);

            if (even) {
                int prod = ci + (30 * prev);
                sb.append((char) prod);
            } else {
                prev = ci;
            }

        }
        if (len % 2 != 0) {
            sb.append((char) ((30 * prev) + 29));
        }

        return currentTable;
    }

    /**
     * The leading mode codeword depends on length and count: 913 for a single byte when count is
     * 0, 924 when length is a multiple of 6 (including 0), else 901. For example, length 8 gives
     * 901, then one six-byte group as five codewords, then two codewords holding the raw byte
     * values 0 to 255.
     */
    public static void encodeBytes(byte[] data, int offset, int length, int count, StringBuilder sb) {

        if (length == 1 && count == 0) {
            sb.append((char) 913);
        } else if (length % 6 == 0) {
            sb.append((char) 924);
        } else {
            sb.append((char) 901);
        }

        int i = offset;
        if (length >= 6) {
            char[] chars = new char[5];
            while ((offset + length - i) >= 6) {
                long t = 0L;
                // Six bytes form a 48-bit value, which is below 900^5, so five base-900 digits
                // always suffice and the long cannot overflow. The digits are appended most
                // significant first.
                for (int j = 0; j < 6; j++) {
                    t = (t << 8) + (data[i + j] & 0xff);
                }
                for (int j = 0; j < 5; j++) {
                    chars[j] = (char) (t % 900);
                    t /= 900;
                }
                for (int j = chars.length - 1; j >= 0; j--) {
                    sb.append(chars[j]);
                }
                i += 6;
            }
        }

        while (i < offset + length) {
            sb.append((char) (data[i] & 0xff));
            i++;
        }
    }

    public static void encodeNumeric(String msg, int index, int count, StringBuilder sb) {

        StringBuilder dbs = new StringBuilder(count / 3 + 1);

        BigInteger m900 = BigInteger.valueOf(900L);
        BigInteger z = BigInteger.valueOf(0L);

        for (int i = 0; i < count; ) {

            dbs.setLength(0);
            int chunk = Math.min(44, count - i);
            // The leading 1 preserves leading zeros: "007" becomes 1007 = 1*900 + 107, giving
            // codewords 1 and 107. The substring must be all digits, or BigInteger throws
            // NumberFormatException.
            String segment = "1" + msg.substring(index + i, index + i + chunk);
            BigInteger bigInt = new BigInteger(segment);

            do {
                dbs.append((char) bigInt.mod(m900).intValue());
                bigInt = bigInt.divide(m900);
            } while (!bigInt.equals(z));

            for (int j = dbs.length() - 1; j >= 0; j--) {
                sb.append(dbs.charAt(j));
            }
            i += chunk;
        }
    }

    /**
     * Space counts as both lower and upper, so a space never forces a switch out of the upper or
     * lower table.
     */
    public static boolean isLower(char c) {
        if (c == 32) {
            return true;
        }
        return (c >= 97 && c <= 122);
    }

    public static boolean isUpper(char c) {
        if (c == 32) {
            return true;
        }
        return (c >= 65 && c <= 90);
    }

    public static boolean isDigit(char c) {
        return c >= 48 && c <= 57;
    }

    static {
        UPPER_VALUES = new byte[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 38, 13, 9, 44, 58, 35, 45, 46, 36, 47, 43, 37, 42, 61, 94, 0, 32, 0, 0, 0};
        LOWER_VALUES = new byte[]{59, 60, 62, 64, 91, 92, 93, 95, 96, 126, 33, 13, 9, 44, 58, 10, 45, 46, 36, 47, 34, 124, 42, 40, 41, 63, 123, 125, 39, 0};

        // Filling with -1 first marks every char code as absent. Zero entries are skipped, so no
        // char code gets an index from a 0 value.
        Arrays.fill(mixedIndex, (byte) -1);
        for (int i = 0; i < UPPER_VALUES.length; i++) {
            int v = UPPER_VALUES[i];
            if (v > 0) {
                mixedIndex[v] = (byte) i;
            }
        }

        Arrays.fill(punctIndex, (byte) -1);
        for (int i = 0; i < LOWER_VALUES.length; i++) {
            int v = LOWER_VALUES[i];
            if (v > 0) {
                punctIndex[v] = (byte) i;
            }
        }
    }

    /**
     * c is used directly as an index into the 128-entry table.
     */
    public static boolean isMixed(char c) {
        return mixedIndex[c] != -1;
    }

}
