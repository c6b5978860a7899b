package barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

import org.junit.Test;

public class LinearBarcodeWriterTest {
    /** One module per character: '1' is a bar, anything else a space. */
    private static final LinearBarcodeWriter WRITER = new LinearBarcodeWriter() {
        @Override
        public boolean[] encodePattern(String contents) {
            boolean[] pattern = new boolean[contents.length()];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = contents.charAt(i) == '1';
            }
            return pattern;
        }

        @Override
        public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
            throw new UnsupportedOperationException();
        }
    };

    @Test
    public void barsAreScaledByWholeModulesAndCentredInTheWidth() throws Exception {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // pattern 4 + margin 10 = 14 modules; width 30 gives 2 pixels a module, the 8 pattern
        // pixels start at (30 - 8) / 2 = 11
        BitMatrix matrix = WRITER.encode("1001", BarcodeFormat.CODE_128, 30, 5, hints);
        assertEquals(30, matrix.getWidth());
        assertEquals(5, matrix.getHeight());
        assertFalse(matrix.get(10, 0));
        assertTrue(matrix.get(11, 0) && matrix.get(12, 4));
        assertFalse(matrix.get(13, 0) || matrix.get(16, 0));
        assertTrue(matrix.get(17, 0) && matrix.get(18, 4));
        assertFalse(matrix.get(19, 0));
    }

    @Test
    public void theMarginHintAndATooSmallSizeStillGiveTheWholePattern() throws Exception {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.MARGIN, "2");
        BitMatrix matrix = WRITER.encode("11", BarcodeFormat.CODE_128, 0, 0, hints);
        assertEquals(4, matrix.getWidth());
        assertEquals(1, matrix.getHeight());
        assertTrue(matrix.get(1, 0) && matrix.get(2, 0));
        assertFalse(matrix.get(0, 0) || matrix.get(3, 0));
    }

    @Test(expected = IllegalArgumentException.class)
    public void emptyContentsAreRejected() throws Exception {
        WRITER.encode("", BarcodeFormat.CODE_128, 10, 10, new EnumMap<>(EncodeHintType.class));
    }
}
