package codec;

/**
 * A fixed-length block of bytes (one barcode row for barcode.ScaledSymbol) with the index at
 * which the next byte is to be written. data is typed Object as its callers read it, and always
 * holds a byte[] of the given length.
 */
public final class ByteBlock {

    public final Object data;
    public int position;

    /**
     * A negative length throws NegativeArraySizeException; position is stored as given.
     */
    public ByteBlock(int length, int position) {
        this.data = new byte[length];
        this.position = position;
    }
}
