package app.crash;

/**
 * Reads a throwable into ErrorDetails, keeping at most maxStack frames of each throwable in the
 * cause chain.
 */
public final class ErrorDetailsBuilder {
    private final int maxStack;
    private final Throwable throwable;

    public ErrorDetailsBuilder(int maxStack, Throwable throwable) {
        this.maxStack = maxStack;
        this.throwable = throwable;
    }

    public ErrorDetails build() {
        StringBuilder sb = new StringBuilder();
        Throwable t = throwable;
        while (t != null) {
            if (sb.length() > 0) {
                sb.append("Caused by: ");
            }
            sb.append(t).append('\n');
            StackTraceElement[] frames = t.getStackTrace();
            for (int i = 0; i < frames.length && i < maxStack; i++) {
                sb.append("\tat ").append(frames[i]).append('\n');
            }
            t = t.getCause() == t ? null : t.getCause();
        }
        return new ErrorDetails(throwable.getClass().getName(), throwable.getMessage(), sb.toString(), ErrorTypeNames.THROWABLE);
    }
}
