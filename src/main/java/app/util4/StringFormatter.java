/*
 * Appends an int and then a char to a builder and returns its full contents.
 */
package app.util4;

public final class StringFormatter {

  /**
   * Mutates the builder passed in. For example, "x" with 5 and ',' gives "x5,".
   */
  public static String append(final StringBuilder sb, final int intVal, final char charVal) {
    sb.append(intVal);
    sb.append(charVal);
    return sb.toString();
  }
}
