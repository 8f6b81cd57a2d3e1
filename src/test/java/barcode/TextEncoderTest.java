package barcode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextEncoderTest {

    @Test
    public void encodesTextCodewordsAndScalesRowsBottomUp() {
        // "Ab1!": A=0, latch lower 27, b=1, latch mixed 28, 1=1, punct shift 29, !=10, then the
        // odd value padded with 29: (0,27)(1,28)(1,29)(10,29) -> 27, 58, 59, 329.
        StringBuilder sb = new StringBuilder();
        // Encodes characters 0 to 4 starting in table 0; the return value is the table the segment
        // ends in.
        int table = TextEncoder.encodeSegment("Ab1!", 0, 4, sb, 0);
        // The segment ends in table 2, the one the last latch chose; the punctuation shift does
        // not latch.
        assertEquals(2, table);
        assertArrayEquals(new int[] {27, 58, 59, 329}, sb.chars().toArray());

        // Two rows of one data column: each row is (1 + 4) * 17 + 1 = 86 modules, 172 pixels at x
        // scale 2.
        ScaledSymbol symbol = new ScaledSymbol(2, 1);
        ((byte[]) symbol.blocks[0].data)[0] = 1;
        byte[][] image = symbol.scale(2, 2);
        assertEquals(4, image.length);
        assertEquals(2 * ((1 + 4) * 17 + 1), image[0].length);
        assertEquals(1, image[3][1]); // row 0 is drawn at the bottom, two pixels wide
        assertEquals(0, image[3][2]);
        // The top lines hold row 1, whose modules stay 0.
        assertEquals(0, image[0][0]);
    }
}
