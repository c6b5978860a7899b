/*
 * Grid of byte cells stored row by row as bits[y][x], with height rows of width cells. Cells can
 * be read and written as bytes or as booleans mapped to 1 and 0. toString prints one line per row.
 */
package app.qrcode;

import java.lang.reflect.Array;

public final class BitMatrix {
    public final byte[][] bits;
    public final int width;
    public final int height;

    public BitMatrix(int width, int height) {
        // Array.newInstance fills every cell with 0, so a new matrix reads as all zeros until
        // cells are set.
        this.bits = (byte[][]) Array.newInstance(byte.class, height, width);
        this.width = width;
        this.height = height;
    }

    public final byte get(int x, int y) {
        // y picks the row and x the column; out-of-range values throw
        // ArrayIndexOutOfBoundsException.
        return this.bits[y][x];
    }

    public final void set(int x, int y, int value) {
        // The int is narrowed to a byte, so 256 is stored as 0 and 255 as -1.
        this.bits[y][x] = (byte) value;
    }

    public final void setBit(int x, int y, boolean value) {
        this.bits[y][x] = value ? (byte) 1 : (byte) 0;
    }

    @Override
    public final String toString() {
        int width = this.width;
        // Each cell prints as two characters, and each row adds one newline.
        StringBuilder sb = new StringBuilder((width * 2 * this.height) + 2);
        for (byte[] row : this.bits) {
            for (int x = 0; x < width; x++) {
                byte cell = row[x];
                if (cell == 0) {
                    sb.append(" 0");
                } else if (cell != 1) {
                    sb.append("  ");
                } else {
                    sb.append(" 1");
                }
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
