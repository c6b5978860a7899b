package fieldtags;

import java.util.Map;
import tags.FieldTag;

/** Builds a field tag over the properties nested under it. */
public final class TagBuilder {
    private TagBuilder() {}

    public static FieldTag withTag(int tag, Map<Class<?>, Object> properties) {
        return FieldTag.wrap(tag, properties);
    }
}
