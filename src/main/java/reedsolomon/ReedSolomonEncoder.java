package reedsolomon;

import java.util.ArrayList;

/**
 * Holds a field and a list of polynomials over it, seeded with the constant polynomial 1.
 */
public final class ReedSolomonEncoder {

  public final GaloisField field;
  public final ArrayList<GaloisPoly> polynomials;

  /**
   * The list starts with the constant polynomial 1 over the given field, and the field cannot
   * change afterwards.
   */
  public ReedSolomonEncoder(GaloisField field) {
    this.field = field;
    this.polynomials = new ArrayList<>();

    GaloisPoly coefficients = new GaloisPoly(field,new int[] { 1 });
    polynomials.add(coefficients);
  }

}
