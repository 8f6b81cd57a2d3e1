package datamatrix;

/**
 * One DataMatrix encodation mode: encodes the message from context.pos on into
 * context.codewords, and sets context.newEncoding when another mode should take over.
 */
public interface Codec {

    /**
     * Returns nothing, so all output goes through context: codewords, pos and newEncoding.
     */
    void encode(EncoderContext context);
}
