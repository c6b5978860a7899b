package barcode;

import java.util.EnumMap;

/**
 * Renders a one-row bar pattern from encodePattern into a matrix of the requested size.
 */
public abstract class LinearBarcodeWriter implements Mc.c_2 {
    private static final int DEFAULT_MARGIN = 10;

    @Override
    public Nc.b_2 a(String contents, Mc.a_2 format, int width, int height, EnumMap hints) throws Mc.d_2 {
        // Empty contents are rejected before encoding; null contents would throw on isEmpty.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Negative size is not allowed. Input: " + width + 'x' + height);
        }

        int sidesMargin = DEFAULT_MARGIN;
        if (hints.containsKey(Mc.b_2.MARGIN)) {
            // The margin hint is read through toString, so any value whose text is an integer
            // works; other text throws NumberFormatException.
            sidesMargin = Integer.parseInt(hints.get(Mc.b_2.MARGIN).toString());
        }

        boolean[] mutableBarcode = encodePattern(contents);

        int barcodeLength = mutableBarcode.length;
        int amountOfSpaces = barcodeLength + sidesMargin;

        // Width never shrinks below pattern plus margin, so a zero width still yields a full
        // barcode.
        int outputWidth = Math.max(width, amountOfSpaces);
        int outputHeight = Math.max(1, height);

        // Whole-number scale, e.g. width 200, pattern 85, margin 10 gives multiple 2 and
        // leftPadding (200 - 170) / 2 = 15.
        int multiple = outputWidth / amountOfSpaces;
        int leftPadding = (outputWidth - (barcodeLength * multiple)) / 2;

        Nc.b_2 matrix = new Nc.b_2(outputWidth, outputHeight);

        int outputX = leftPadding;
        for (int inputX = 0; inputX < barcodeLength; inputX++) {
            if (mutableBarcode[inputX]) {
                // Each true module becomes a multiple-wide bar spanning the full height.
                matrix.b(outputX, 0, multiple, outputHeight);
            }
            outputX += multiple;
        }
        return matrix;
    }

    public abstract boolean[] encodePattern(String contents);
}
