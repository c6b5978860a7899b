package formatting;

/**
 * Starts the text of a toString: the first label and value, then the second label, value and
 * the label that comes next, ready for its value.
 */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    public static StringBuilder begin(String firstLabel, int firstValue, String secondLabel, String nextLabel, int secondValue) {
        return new StringBuilder(firstLabel).append(firstValue).append(secondLabel).append(secondValue).append(nextLabel);
    }
}
