package reedsolomon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ReedSolomonEncoderTest {
    @Test
    public void theEncoderStartsFromTheConstantOneOverTheQrField() {
        ReedSolomonEncoder encoder = new ReedSolomonEncoder(GaloisField.qrField);
        assertEquals(1, encoder.polynomials.size());
        assertArrayEquals(new int[]{1}, encoder.polynomials.get(0).coefficients);
    }

    @Test
    public void multiplicationReducesByThePrimitivePolynomial() {
        GaloisField field = GaloisField.qrField;
        assertEquals(4, field.multiply(2, 2));
        // 0x80 * 2 = 0x100, reduced by 0x11D to 0x1D
        assertEquals(0x1D, field.multiply(0x80, 2));
        assertEquals(0, field.multiply(0, 7));
        // every non-zero element times its inverse gives 1
        for (int a = 1; a < 256; a++) {
            int inverse = field.expTable[(255 - field.logTable[a]) % 255];
            assertEquals(1, field.multiply(a, inverse));
        }
    }

    @Test
    public void addingIsXorAlignedAtTheLowEndAndCancellingTermsAreStripped() {
        GaloisField field = GaloisField.qrField;
        GaloisPoly sum = new GaloisPoly(field, new int[]{5, 3, 1}).addOrSubstract(new GaloisPoly(field, new int[]{2, 7}));
        assertArrayEquals(new int[]{5, 1, 6}, sum.coefficients);

        GaloisPoly cancelled = new GaloisPoly(field, new int[]{4, 9}).addOrSubstract(new GaloisPoly(field, new int[]{4, 1}));
        assertArrayEquals(new int[]{8}, cancelled.coefficients);
        assertEquals(0, cancelled.degree());
    }

    @Test(expected = IllegalArgumentException.class)
    public void polynomialsOverDifferentFieldsCannotBeAdded() {
        new GaloisPoly(GaloisField.qrField, new int[]{1, 1})
                .addOrSubstract(new GaloisPoly(new GaloisField(0x0013, 16, 1), new int[]{1, 1}));
    }
}
