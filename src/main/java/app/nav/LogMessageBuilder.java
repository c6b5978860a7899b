/*
 * Joins prefix, first boolean, separator, second boolean and suffix in that order; for example
 * (true, "[", ",", "]", false) yields "[true,false]".
 */
package app.nav;

public final class LogMessageBuilder {
    public static StringBuilder buildMessage(boolean firstValue, String prefix, String separator, String suffix, boolean secondValue) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(firstValue);
        builder.append(separator);
        builder.append(secondValue);
        builder.append(suffix);
        return builder;
    }
}
