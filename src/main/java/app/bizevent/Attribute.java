package app.bizevent;

/**
 * One attribute the agent adds to a business event. A reserved one always replaces the caller's
 * value; an overridable one keeps a value the caller gave. Attributes compare by key, so a sorted
 * set holds one per key.
 */
public final class Attribute implements Comparable<Attribute> {
    public enum Policy {
        OVERRIDABLE,
        RESERVED;

        public boolean keepsExisting() {
            return this == OVERRIDABLE;
        }
    }

    public final Object value;
    public final String key;
    public final Policy policy;

    private Attribute(Object value, String key, Policy policy) {
        this.value = value;
        this.key = key;
        this.policy = policy;
    }

    public static Attribute overridable(Object value, String key) {
        return new Attribute(value, key, Policy.OVERRIDABLE);
    }

    public static Attribute reserved(Object value, String key) {
        return new Attribute(value, key, Policy.RESERVED);
    }

    @Override
    public int compareTo(Attribute other) {
        return key.compareTo(other.key);
    }
}
