/*
 * Exposes a static int array holding one fixed value; the array stays writable.
 */
package app.resources2;

public final class ResourceIds {
  public static final int[] attrs = new int[]
  {
      0x7F040404
  };
}
