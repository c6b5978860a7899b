package reedsolomon;

/**
 * A polynomial whose coefficients are elements of a GaloisField, stored from the highest-degree term down.
 */
public final class GaloisPoly {

  public final GaloisField field;
  public final int[] coefficients;

  /**
   * Leading zero coefficients are stripped; otherwise the given array is kept without copying.
   */
  public GaloisPoly(GaloisField field, int[] coefficients) {
    // An empty array has no constant term and is rejected with IllegalArgumentException.
    if (coefficients.length == 0) {
      throw new IllegalArgumentException();
    }
    this.field = field;
    int coefficientsLength = coefficients.length;
    // Only the first element is checked up front. Any trimming produces a fresh array, e.g. {0, 0,
    // 3, 1} becomes {3, 1}, and all zeros become {0}.
    if (coefficientsLength > 1 && coefficients[0] == 0) {
      // Leading term must be non-zero for anything except the constant polynomial "0"
      int firstNonZero = 1;
      while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
        firstNonZero++;
      }
      if (firstNonZero == coefficientsLength) {
        this.coefficients = new int[]{0};
      } else {
        this.coefficients = new int[coefficientsLength - firstNonZero];
        System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
      }
    } else {
      this.coefficients = coefficients;
    }
  }

  /**
   * The zero polynomial {0} also reports degree 0.
   */
  public final int degree() {
    return coefficients.length - 1;
  }

  /**
   * @return sum/difference of two GaloisPolynomials in the field GaloisField(size)
   */
  public final GaloisPoly addOrSubstract(GaloisPoly galoisPoly) {

    // GaloisField does not override equals, so both operands must share the same field instance.
    if (!field.equals(galoisPoly.field)) {
      throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
    }
    // After constructor normalisation, a leading 0 occurs only in the zero polynomial, so the
    // other operand is returned unchanged.
    if (coefficients[0] == 0) {
      return galoisPoly;
    }
    if (galoisPoly.coefficients[0] == 0) {
      return this;
    }

    // From here on, order may be swapped
    int[] smallerCoefficients = this.coefficients;
    int[] largerCoefficients = galoisPoly.coefficients;
    if (smallerCoefficients.length > largerCoefficients.length) {
      int[] temp = smallerCoefficients;
      smallerCoefficients = largerCoefficients;
      largerCoefficients = temp;
    }

    int[] addOrSubtractCoefficients = new int[largerCoefficients.length];
    // Coefficients are aligned at the low end, e.g. lengths 5 and 3 give lengthDiff 2, so the
    // first two terms are copied as they are.
    int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
    // Copy high-order terms only found in higher-degree polynomial's coefficients
    System.arraycopy(largerCoefficients, 0, addOrSubtractCoefficients, 0, lengthDiff);

    for (int i = lengthDiff; i < largerCoefficients.length; i++) {
      // Addition and subtraction of field elements are both XOR
      int smallerLength = i - lengthDiff;
      addOrSubtractCoefficients[i] = smallerCoefficients[smallerLength] ^ largerCoefficients[i];
    }

    // The constructor strips any leading zeros left when equal top terms cancel.
    return new GaloisPoly(field, addOrSubtractCoefficients);
  }

  /**
   * @return string representation of this {@code GaloisPolynomial}
   */
  @Override
  public final String toString() {
    // Each term is assumed to take about 8 characters. This is only the initial capacity.
    StringBuilder result = new StringBuilder(8 * this.degree());
    for (int degree = this.degree(); degree >= 0; degree--) {
      // Coefficients are stored from the highest degree down
      int coefficient = coefficients[coefficients.length - 1 - degree];
      if (coefficient != 0) {
        if (coefficient < 0) {
          result.append(" - ");
          coefficient = -coefficient;
        } else {
          if (result.length() > 0) {
            result.append(" + ");
          }
        }
        // A coefficient of 1 is omitted except on the constant term, and others print as powers of
        // a.
        if (degree == 0 || coefficient != 1) {
          // logTable has no meaningful entry for 0. Zero coefficients were skipped above.
          int alphaPower = field.logTable[coefficient];
          if (alphaPower == 0) {
            result.append('1');
          } else if (alphaPower == 1) {
            result.append('a');
          } else {
            result.append("a^");
            result.append(alphaPower);
          }
        }
        if (degree != 0) {
          if (degree == 1) {
            result.append('x');
          } else {
            result.append("x^");
            result.append(degree);
          }
        }
      }
    }
    return result.toString();
  }
}
