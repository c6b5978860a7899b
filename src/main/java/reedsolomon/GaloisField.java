package reedsolomon;

/**
 * Arithmetic in GF(size), built from a primitive polynomial with generator 2.
 */
public final class GaloisField {

  /**
   * expTable[i] holds 2^i in the field, and logTable maps each nonzero element back to its
   * exponent.
   */
  public final int[] expTable;
  public final int[] logTable;
  public final GaloisPoly zeroPoly;
  public final int primitive, size, generatorBase;

  public static final GaloisField qrField;

  static {
    // Only the field stored in qrField is kept. The other instances are built and dropped.
    new GaloisField(0x1069, 4096, 1);
    new GaloisField(0x0409, 1024, 1);
    new GaloisField(0x0043, 64, 1);
    new GaloisField(0x0013, 16, 1);
    qrField = new GaloisField(0x011D, 256, 0);
    new GaloisField(0x012D, 256, 1);
  }

  public GaloisField(int primitive, int size, int b) {
    this.primitive = primitive;
    this.size = size;
    this.generatorBase = b;

    expTable = new int[size];
    logTable = new int[size];
    int x = 1;
    for (int i = 0; i < size; i++) {
      expTable[i] = x;
      x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
      if (x >= size) {
        x ^= primitive;
        // Masking keeps x inside 0..size-1 after the reduction.
        x &= size - 1;
      }
    }
    // logTable[0] == 0 but this should never be used
    for (int i = 0; i < size - 1; i++) {
      // Stopping at size-2 leaves logTable[1] at 0 even if expTable[size-1] also equals 1.
      logTable[expTable[i]] = i;
    }
    zeroPoly = new GaloisPoly(this, new int[]{0});
  }

  /**
   * @param a
   *          one term to multiply
   * @param b
   *          other term to multiply
   * @return product of a and b in GF(size)
   */
  public final int multiply(int a, int b) {
    // Zero has no logarithm, so it is handled before the table lookup.
    if (a == 0 || b == 0) {
      return 0;
    }
    // Exponents add modulo size-1, e.g. in a 256-element field multiply(2, 2) gives expTable[1 +
    // 1] = 4.
    return expTable[(logTable[a] + logTable[b]) % (size - 1)];
  }

  @Override
  public final String toString() {
    return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
  }
}
