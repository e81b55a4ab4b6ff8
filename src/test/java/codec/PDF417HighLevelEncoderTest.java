package codec;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PDF417HighLevelEncoderTest {

    private static String codewords(String text) {
        StringBuilder out = new StringBuilder();
        // Each char appended to out is one codeword; the list prints their numeric values,
        // space-separated.
        PDF417HighLevelEncoder.encodeText(text, 0, text.length(), out, 0);
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < out.length(); i++) {
            list.append(i > 0 ? " " : "").append((int) out.charAt(i));
        }
        return list.toString();
    }

    @Test
    public void textCompactionUsesTheMixedAndPunctuationSubModes() {
        // The specification's example: P D F, latch to Mixed, 4 1 7, pad.
        assertEquals("453 178 121 239", codewords("PDF417"));
        // H, latch to Lower, i, shift to Punctuation for '!', pad.
        assertEquals("237 269 329", codewords("Hi!"));
    }
}
