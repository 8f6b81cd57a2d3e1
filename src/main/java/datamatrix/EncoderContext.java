package datamatrix;

import com.google.zxing.datamatrix.encoder.SymbolInfo;

/**
 * The state of one DataMatrix encoding run: the message, the read position, the codewords
 * written so far, the smallest symbol (zxing's SymbolInfo) that holds them, and the mode the
 * running encoder hands over to (-1 while it has not asked for a change).
 */
public final class EncoderContext {

    public final String msg;
    public int pos;
    public final StringBuilder codewords;
    public SymbolInfo symbolInfo;
    /**
     * -1 means no change is requested; the other values are the mode numbers LookAhead uses, 0 to
     * 5.
     */
    public int newEncoding = -1;

    public EncoderContext(String msg) {
        this.msg = msg;
        // The capacity is only a sizing hint; the builder grows past msg.length() when needed.
        this.codewords = new StringBuilder(msg.length());
    }

    /**
     * Throws StringIndexOutOfBoundsException once pos reaches the end, so check hasMoreCharacters
     * first.
     */
    public char getCurrentChar() {
        return msg.charAt(pos);
    }

    public boolean hasMoreCharacters() {
        return pos < msg.length();
    }

    public int getCodewordCount() {
        return codewords.length();
    }

    /** Keeps the symbol while len codewords fit in it, else takes the smallest that holds len. */
    public void updateSymbolInfo(int len) {
        // The symbol never shrinks. SymbolInfo.lookup throws IllegalArgumentException when no
        // symbol size holds len.
        if (symbolInfo == null || len > symbolInfo.getDataCapacity()) {
            symbolInfo = SymbolInfo.lookup(len);
        }
    }
}
