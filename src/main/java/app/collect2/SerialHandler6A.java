/*
 * An ObjectEncoder whose handle casts its value to RowJ and its context to ObjectEncoderContext.
 * Class initialization first creates INSTANCE, then runs the static block, which passes a_2.b the
 * deepest chain of this set: six FieldTag tags.
 */
package app.collect2;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;
import nesting.NestedField;

public final class SerialHandler6A implements ObjectEncoder {
    public static final SerialHandler6A INSTANCE = new SerialHandler6A();

    @Override
    public final void handle(Object value, Object ctxObj) throws IOException {
        RowJ rec = (RowJ) value;
        ObjectEncoderContext ctx = (ObjectEncoderContext) ctxObj;
        throw null;
    }

    // Nested field tags, innermost level first.
    static {
        // Each of the five level variables names the same FieldTag class as the outermost tag;
        // only its position in the chain differs.
        Class<FieldTag> level1Tag = FieldTag.class;
        Class<FieldTag> level2Tag = FieldTag.class;
        Class<FieldTag> level3Tag = FieldTag.class;
        Class<FieldTag> level4Tag = FieldTag.class;
        Class<FieldTag> level5Tag = FieldTag.class;
        // Reading outward from FieldTagImpl(1), it is wrapped at levels 2, 3, 4, 5 and 6, each
        // inside one more FieldTag tag. Level 6 is the outermost wrap, directly under the first
        // FieldTag tag.
        com.fasterxml.jackson.databind.a_2.b(TaggedField.of(FieldTag.class,
                NestedField.wrap(6,
                TaggedField.of(level5Tag,
                NestedField.wrap(5,
                TaggedField.of(level4Tag, NestedField.wrap(4, TaggedField.of(level3Tag, NestedField.wrap(3, TaggedField.of(level2Tag, NestedField.wrap(2, TaggedField.of(level1Tag, new FieldTagImpl(1)))))))))))));
    }
}
