package galois;

/**
 * Builds GF(size) tables with alpha = 2. The primitive polynomial must include the x^n bit for
 * size = 2^n.
 */
public final class GaloisField {

  public static final GaloisField field4096 = new GaloisField(0x1069, 4096, 1); // x^12 + x^6 + x^5 + x^3 + 1
  public static final GaloisField field1024 = new GaloisField(0x409, 1024, 1); // x^10 + x^3 + 1
  public static final GaloisField field64 = new GaloisField(0x43, 64, 1); // x^6 + x + 1
  public static final GaloisField field16 = new GaloisField(0x13, 16, 1); // x^4 + x + 1
  public static final GaloisField field256Base0 = new GaloisField(0x11D, 256, 0); // x^8 + x^4 + x^3 + x^2 + 1
  public static final GaloisField field256Base1 = new GaloisField(0x12D, 256, 1); // x^8 + x^5 + x^3 + x^2 + 1

  public final int[] expTable;
  public final int[] logTable;

  public final GaloisPoly zero;

  public final int size;

  public final int generatorBase;

  public final int primitive;

  /**
   * Create a representation of GF(size) using the given primitive polynomial.
   *
   * @param primitive irreducible polynomial whose coefficients are represented by the bits of an int, where the least-significant bit represents the constant
   *                  coefficient
   * @param size      the size of the field
   * @param b         the generator base
   */
  public GaloisField(int primitive, int size, int b) {
    this.primitive = primitive;
    this.size = size;
    this.generatorBase = b;

    // Each step multiplies by alpha. On overflow, XOR with the primitive reduces it, e.g. GF(16)
    // 0x13: 8 -> 16 -> 16 ^ 0x13 = 3.
    expTable = new int[size];
    logTable = new int[size];
    int x = 1;
    for (int i = 0; i < size; i++) {
      expTable[i] = x;
      x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
      if (x >= size) {
        x = x ^ primitive;
        x = x & (size - 1);
      }
    }
    // Stops at size - 2 because exp[size - 1] wraps back to 1 and would overwrite log[1] = 0.
    for (int i = 0; i < size - 1; i++) {
      logTable[expTable[i]] = i;
    }
    // logTable[0] == 0 but this should never be used
    zero = new GaloisPoly(this, new int[] { 0 });
    new GaloisPoly(this, new int[] { 1 });
  }

  /**
   * Multiplies two elements of this field using the log and exp tables.
   */
  public int multiply(int a, int b) {
    // Zero has no logarithm; logTable[0] would give a wrong product.
    if (a == 0 || b == 0) {
      return 0;
    }
    // Exponents repeat every size - 1, e.g. GF(16) logs 10 + 9 = 19 -> 4.
    return expTable[(logTable[a] + logTable[b]) % (size - 1)];
  }

  @Override
  public String toString() {
   return "GF(0x"+ Integer.toHexString(primitive) +','+ size +')';
  }
}
