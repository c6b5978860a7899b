/*
 * Renders a one-dimensional barcode into a BitMatrix. A subclass supplies encodePattern, which
 * gives one boolean per module. Each true module is drawn as a full-height bar, scaled by an
 * integer factor and centred horizontally.
 */
package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import java.util.Map;

public abstract class LinearBarcodeWriter implements Writer {
    /**
     * Used when the hints carry no MARGIN entry.
     */
    private static final int DEFAULT_MARGIN = 10;

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        // contents must be non-empty, and hints must be non-null because containsKey is called on
        // it directly.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Negative size is not allowed. Input: " + width + 'x' + height);
        }

        int sidesMargin = DEFAULT_MARGIN;
        if (hints.containsKey(EncodeHintType.MARGIN)) {
            // The hint value is parsed from its string form. A non-numeric value throws
            // NumberFormatException.
            sidesMargin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
        }

        boolean[] mutableBarcode = encodePattern(contents);

        int barcodeLength = mutableBarcode.length;
        // Counts the margin once, as a total rather than per side.
        int amountOfSpaces = barcodeLength + sidesMargin;

        // Width is raised to at least the pattern plus margin, and height to at least 1.
        int outputWidth = Math.max(width, amountOfSpaces);
        int outputHeight = Math.max(1, height);

        // Integer scale factor. For example, a pattern of 95 with margin 10 in width 300 gives
        // multiple 2.
        int multiple = outputWidth / amountOfSpaces;
        // Centres what remains: (300 - 95*2) / 2 = 55 columns on the left.
        int leftPadding = (outputWidth - (barcodeLength * multiple)) / 2;

        BitMatrix matrix = new BitMatrix(outputWidth, outputHeight);

        int outputX = leftPadding;
        for (int inputX = 0; inputX < barcodeLength; inputX++) {
            if (mutableBarcode[inputX]) {
                matrix.setRegion(outputX, 0, multiple, outputHeight);
            }
            outputX += multiple;
        }
        return matrix;
    }

    public abstract boolean[] encodePattern(String contents);
}
