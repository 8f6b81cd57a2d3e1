/*
 * Works through field arithmetic by hand-checked examples, in the 256-element field reduced by
 * 0x11D and in the 16-element field. Multiplication, inversion through the log and exp tables,
 * polynomial addition, leading-zero removal, monomial shifting and printing are each checked.
 */
package galois;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GaloisFieldTest {

    @Test
    public void multipliesInvertsAndAddsPolynomials() {
        GaloisField qr = GaloisField.field256Base0; // x^8 + x^4 + x^3 + x^2 + 1
        assertEquals(9, qr.multiply(3, 7));         // (x+1)(x^2+x+1) = x^3+1, no reduction
        assertEquals(0x1D, qr.multiply(0x80, 2));   // x^8 reduced by 0x11D
        assertEquals(0, qr.multiply(0, 0x53));
        // The exponents sum to 255, and a^255 = 1, so the table entry at 255 - log(2) is the
        // inverse of 2.
        int inverseOf2 = qr.expTable[255 - qr.logTable[2]];
        assertEquals(0x8E, inverseOf2);             // 0x8E * 2 = 0x11C ^ 0x11D = 1
        assertEquals(1, qr.multiply(2, inverseOf2));
        // The exponent sum wraps modulo 15, the size of this field's multiplicative group: 19 - 15
        // = 4.
        assertEquals(3, GaloisField.field16.multiply(7, 10)); // logs 10 + 9 = 19 -> a^4 = 3

        // Coefficients run from the highest degree down, so {5, 6} lines up with the low end: 1,
        // 2^5 = 7, 3^6 = 5.
        GaloisPoly sum = new GaloisPoly(qr, new int[] {1, 2, 3}).add(new GaloisPoly(qr, new int[] {5, 6}));
        assertArrayEquals(new int[] {1, 7, 5}, sum.coefficients);
        GaloisPoly cancelled = new GaloisPoly(qr, new int[] {1, 2}).add(new GaloisPoly(qr, new int[] {1, 3}));
        // The leading terms cancel (1 ^ 1 = 0), the zero is dropped, and 2 ^ 3 = 1 is left, a
        // constant.
        assertEquals(0, cancelled.getDegree());
        GaloisPoly shifted = sum.multiplyByMonomial(1, 2);
        // Each coefficient is multiplied by 2 (1→2, 7→14, 5→10), and degree 1 appends one trailing
        // zero.
        assertArrayEquals(new int[] {2, 14, 10, 0}, shifted.coefficients);
        // The coefficient 2 is printed as "a", and a coefficient of 1 is printed without a prefix.
        assertEquals("x^2 + ax + 1", new GaloisPoly(qr, new int[] {1, 2, 1}).toString());
    }
}
