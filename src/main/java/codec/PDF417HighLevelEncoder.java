package codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class PDF417HighLevelEncoder {

    // PDF417 text compaction (ISO/IEC 15438): the Mixed and the Punctuation sub-mode tables, by
    // code value; 0 marks a value that latches or shifts instead of standing for a character.
    public static final byte[] mixedChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '&', '\r', '\t', ',', ':',
            '#', '-', '.', '$', '/', '+', '%', '*', '=', '^', 0, ' ', 0, 0, 0};

    public static final byte[] punctuationChars = {';', '<', '>', '@', '[', '\\', ']', '_', '`', '~', '!', '\r', '\t', ',', ':',
            '\n', '-', '.', '$', '/', '"', '|', '*', '(', ')', '?', '{', '}', '\'', 0};

    /**
     * reverse lookup: character to its index in the matching alphabet, or -1
     */
    public static final byte[] mixedIndex = new byte[128];


    public static final byte[] punctuationIndex = new byte[128];

    static {
        Arrays.fill(mixedIndex, (byte) -1);
        for (int i = 0; i < mixedChars.length; i++) {
            byte b = mixedChars[i];
            if (b > 0)
                mixedIndex[b] = (byte) i;
        }
        Arrays.fill(punctuationIndex, (byte) -1);
        for (int i = 0; i < punctuationChars.length; i++) {
            byte b = punctuationChars[i];
            if (b > 0)
                punctuationIndex[b] = (byte) i;
        }
    }

    public static final Charset charset = StandardCharsets.ISO_8859_1;

    public static int encodeText(CharSequence input, int pos, int len, StringBuilder sb, int submode) {
        StringBuilder buf = new StringBuilder(len);
        int i = 0;
        while (true) {
            char ch = input.charAt(pos + i);
            switch (submode) {
                case 0:
                    if (PDF417HighLevelEncoder.isUpperOrSpace(ch)) {
                        buf.append(ch == ' ' ? (char) 26 : (char) (ch - 65));
                        break;
                    }
                    if (PDF417HighLevelEncoder.isLowerOrSpace(ch)) {
                        buf.append((char) 27);
                        submode = 1;
                        continue;
                    }
                    if (PDF417HighLevelEncoder.mixedIndex[ch] != -1) {
                        buf.append((char) 28);
                        submode = 2;
                        continue;
                    }
                    buf.append((char) 29);
                    buf.append((char) PDF417HighLevelEncoder.punctuationIndex[ch]);
                    break;
                case 1:
                    if (ch != ' ' && isUpperOrSpace(ch)) {
                        buf.append((char) 27);
                        buf.append((char) (ch - 65));
                        break;
                    }
                    if (isLowerOrSpace(ch)) {
                        buf.append(ch == ' ' ? (char) 26 : (char) (ch - 97));
                        break;
                    }
                    if (PDF417HighLevelEncoder.mixedIndex[ch] != -1) {
                        buf.append((char) 28);
                        submode = 2;
                        continue;
                    }
                    buf.append((char) 29);
                    buf.append((char) PDF417HighLevelEncoder.punctuationIndex[ch]);
                    break;
                case 2:
                    if (PDF417HighLevelEncoder.mixedIndex[ch] != -1) {
                        buf.append((char) PDF417HighLevelEncoder.mixedIndex[ch]);
                        break;
                    }
                    if (PDF417HighLevelEncoder.isUpperOrSpace(ch)) {
                        buf.append((char) 28);
                        submode = 0;
                        continue;
                    }
                    if (PDF417HighLevelEncoder.isLowerOrSpace(ch)) {
                        buf.append((char) 27);
                        submode = 1;
                        continue;
                    }
                    if (pos + i + 1 < len && PDF417HighLevelEncoder.punctuationIndex[input.charAt(pos + i + 1)] != -1) {
                        buf.append((char) 25);
                        submode = 3;
                        continue;
                    }
                    buf.append((char) 29);
                    buf.append((char) PDF417HighLevelEncoder.punctuationIndex[ch]);
                    break;
                default:
                    if (PDF417HighLevelEncoder.punctuationIndex[ch] != -1) {
                        buf.append((char) PDF417HighLevelEncoder.punctuationIndex[ch]);
                        break;
                    }
                    buf.append((char) 29);
                    submode = 0;
                    continue;
            }
            if (++i >= len) {
                break;
            }
        }
        int count = buf.length();
        char last = '\u0000';
        for (int j = 0; j < count; j++) {
            if (j % 2 == 0) {
                last = buf.charAt(j);
                continue;
            } else {
                last = (char) (last * 30 + buf.charAt(j));
                sb.append(last);
            }
        }
        if (count % 2 != 0)
            sb.append((char) (last * 30 + 29));

        return submode;
    }


    public static void encodeBytes(byte[] bytes, int len, int startMode, StringBuilder code) {
        char unlatch = len == 1 && startMode == 0 ? '\u0391' : len % 6 == 0 ? '\u039c' : '\u0385';
        code.append(unlatch);

        int i = 0;
        char[] six = new char[5];
        while (len - i >= 6) {
            long v = 0;
            for (int j = 0; j < 6; j ++) {
                v = (v << 8) + (bytes[i + j] & 0xff);
            }
            for (int j = 0; j < 5; j++) {
                six[j] = (char) (v % 900);
                v /= 900;
            }
            for (int j = 4; j >= 0; j--) {
                code.append(six[j]);
            }
            i += 6;
        }
        while (i < len) {
            code.append((char) (bytes[i] & 0xff));
            i++;
        }
    }


    public static void encodeNumeric(int pos, int len, String str, StringBuilder code) {
        StringBuilder buf = new StringBuilder(len / 3 + 1);
        BigInteger num900 = BigInteger.valueOf(900L);
        int p = 0;
        while (p < len) {
            buf.setLength(0);
            int n = Math.min(44, len - p);
            int newpos = pos + p;
            BigInteger bigInt = new BigInteger("1" + str.substring(newpos, newpos + n));
            do {
                buf.append((char)bigInt.mod(num900).intValue());
                bigInt = bigInt.divide(num900);
            } while (!bigInt.equals(BigInteger.ZERO));
            for (int i = buf.length(); --i >= 0;){
                code.append(buf.charAt(i));
            }
            p += n;
        }
    }


    public static boolean isUpperOrSpace(char c) {
        return c >= 'A' && c <= 'Z' || c == ' ';
    }

    public static boolean isLowerOrSpace(char c) {
        return c >= 'a' && c <= 'z' || c == ' ';
    }
}
