/*
 * Two-dimensional byte grid stored row by row, so every accessor takes x as the column and y as
 * the row and indexes grid[y][x]; toString renders it as text.
 */
package app.grid;

/**
 * Simple class represents a multi bytes
 */
public final class ByteMatrix {

    public final byte[][] grid;
    public final int width;
    public final int height;

    public ByteMatrix(int width, int height) {
        grid = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public byte get(int x, int y) {
        return grid[y][x];
    }

    /**
     * Keeps only the low eight bits of value, so 256 is stored as 0 and 255 as -1.
     */
    public void setValue(int x, int y, int value) {
        grid[y][x] = (byte) value;
    }

    public void setBit(int x, int y, boolean bit) {
        grid[y][x] = bit ? (byte) 1 : (byte) 0;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(2 * width * height + 2);
        for (int y = 0; y < height; ++y) {
            byte[] bytesY = grid[y];
            for (int x = 0; x < width; ++x) {
                // Cells holding 0 or 1 print as that digit; any other value prints as a blank, and
                // each cell always takes two characters.
                switch (bytesY[x]) {
                    case 0:
                        result.append(" 0");
                        break;
                    case 1:
                        result.append(" 1");
                        break;
                    default:
                        result.append("  ");
                        break;
                }
            }
            result.append('\n');
        }
        return result.toString();
    }
}
