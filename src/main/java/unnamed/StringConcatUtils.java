/*
 * Joins three strings, in order, using one StringBuilder.
 */
package unnamed;

public final class StringConcatUtils {
   public static String concat3(String a, String b, String c) {
      return new StringBuilder(a).append(b).append(c).toString();
   }
}
