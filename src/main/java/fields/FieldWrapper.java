package fields;

import java.util.Map;
import tags.FieldTag;

/** Wraps the properties of a nested field in the tag of the field that holds it. */
public final class FieldWrapper {
    private FieldWrapper() {}

    public static FieldTag wrap(int tag, Map<Class<?>, Object> properties) {
        return FieldTag.wrap(tag, properties);
    }
}
