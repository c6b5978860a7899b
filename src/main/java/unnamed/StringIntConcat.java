/*
 * Appends the decimal text of value to prefix: 4 and "id" give "id4".
 */
package unnamed;

public final class StringIntConcat {
    public static String concatWithInt(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }
}
