package fields;

import java.util.Map;
import tags.FieldTag;

/** Links a field tag to the properties nested under it. */
public final class PropertyChain {
    private PropertyChain() {}

    public static FieldTag link(int tag, Map<Class<?>, Object> properties) {
        return FieldTag.wrap(tag, properties);
    }
}
