package perf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import datamatrix.EncoderContext;

import org.junit.Test;

public class GifEncoderTest {

    @Test
    public void encodesC40Triples() {
        // A=14, I=22, M=26: 1600*14 + 40*22 + 26 + 1 = 23307 = 91*256 + 11. Six codewords fit a
        // 14x14 symbol (8), so the unlatch 254 follows.
        EncoderContext context = new EncoderContext("AIMAIMAIM");
        GifEncoder.sharedInstance.encode(context);
        assertArrayEquals(new int[] {91, 11, 91, 11, 91, 11, 254}, context.codewords.chars().toArray());
        assertEquals(0, context.newEncoding);

        // Lower case takes shift 3 (2) and its index: a -> 2, 1 ; space -> 3.
        StringBuilder values = new StringBuilder();
        assertEquals(2, GifEncoder.sharedInstance.encodeChar('a', values));
        assertEquals(1, GifEncoder.sharedInstance.encodeChar(' ', values));
        assertArrayEquals(new int[] {2, 1, 3}, values.chars().toArray());
        assertEquals(PerfLogger.getInstance().logger, GifEncoder.instance);
    }
}
