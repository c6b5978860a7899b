package tags;

import java.util.Collections;
import java.util.Map;

/**
 * The wire tag of one encoded field, with the properties of the field nested inside it (empty for
 * a plain tag).
 */
public class FieldTag {
    public final int tag;
    public final Map<Class<?>, Object> properties;

    public FieldTag(int tag) {
        this(tag, Collections.emptyMap());
    }

    public FieldTag(int tag, Map<Class<?>, Object> properties) {
        this.tag = tag;
        this.properties = properties;
    }

    /** Tag {@code tag} around the properties of the field nested in it. */
    public static FieldTag wrap(int tag, Map<Class<?>, Object> properties) {
        return new FieldTag(tag, properties);
    }
}
