/*
 * Adds value to result, then multiplies by prime: 5, 0 and 31 give 155.
 */
package unnamed;

public final class HashCombineInt {
    public static int hashCombineInt(int value, int result, int prime) {
        return (result + Integer.hashCode(value)) * prime;
    }
}
