package encoding;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

/**
 * Names one encoded field plus annotation-typed properties keyed by their class.
 */
public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /** Creates a {@code FieldDescriptor} with only the given name and no extra properties. */
    public static FieldDescriptor of(String name) {
        // Raw empty map; getProperty on it returns null for every type.
        return new FieldDescriptor(name, Collections.EMPTY_MAP);
    }

    /**
     * The property defined by the given class {@code type}. Properties are retrieved based on exact
     * class match only.
     */
    public <T extends Annotation> T getProperty(Class<T> type) {
        // Lookup is by exact class key, so a subtype or supertype of the stored key finds nothing
        // and yields null.
        return (T) properties.get(type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }

        FieldDescriptor that = (FieldDescriptor) o;

        // Equality covers both name and the full property map, so same-named fields with different
        // properties differ.
        return name.equals(that.name) && properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals by hashing the same two parts.
        return 31 * name.hashCode() + properties.hashCode();
    }

    @Override
    public String toString() {
        return "FieldDescriptor{"
                + "name="
                + name
                + ", properties="
                + properties.values()
                + '}';
    }
}
