/*
 * Holds one ByteBlock per barcode row and stretches them into a byte image, repeating each row
 * yDim times vertically and each byte xDim times horizontally. The current field starts at -1, so
 * currentBlock needs a caller to set it to a valid row index first.
 */
package barcode;

import codec.ByteBlock;

/**
 * Rows of a barcode symbol and their scaling into a byte image.
 */
public final class ScaledSymbol {

    public final int rows, columns;

    public final ByteBlock[] blocks;
    public int current;


    public ScaledSymbol(int rows, int minCols) {
        this.blocks = new ByteBlock[rows];
        int blen = this.blocks.length;
        for (int y = 0; y < blen; y++) {
            this.blocks[y] = new ByteBlock(((minCols + 4) * 17) + 1, 6);
        }
        this.columns = 17 * minCols;
        this.rows = rows;
        this.current = -1;
    }

    public ByteBlock currentBlock() {
        return this.blocks[current];
    }

    public byte[][] scale(int xDim, int yDim) {
        int rows = this.rows * yDim;
        int cols = this.columns * xDim;

        byte[][] image = new byte[rows][cols];

        int rowsMax = this.rows * yDim;

        for (int x = 0; x < rowsMax; x++) {

            // rows are stored bottom-up
            int y = rowsMax - x - 1;

            // Each source row covers yDim image rows. With yDim 3, image rows 0 to 2 read block 0
            // and land at the bottom of the image. The output row width is the block's data length
            // times xDim.
            ByteBlock line = this.blocks[x / yDim];
            int Yl = ((byte[]) line.data).length;

            byte[] newRow = new byte[Yl * xDim];

            for (int i = 0, ma = Yl * xDim; i < ma; i++) {
                // Integer division repeats each byte xDim times: with xDim 2, bytes a,b become
                // a,a,b,b.
                newRow[i] = ((byte[]) line.data)[i / xDim];
            }

            image[y] = newRow;
        }

        return image;
    }
}
