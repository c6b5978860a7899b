/*
 * An ObjectEncoder whose handle casts its value to RowA and its context to ObjectEncoderContext.
 * Class initialization first creates INSTANCE, then runs the static block, which passes a_2.b a
 * chain of five FieldTag tags.
 */
package app.collect2;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;
import nesting.NestedField;

public final class SerialHandler5A implements ObjectEncoder {
    public static final SerialHandler5A INSTANCE = new SerialHandler5A();

    @Override
    public final void handle(Object value, Object ctxObj) throws IOException {
        RowA rec = (RowA) value;
        ObjectEncoderContext ctx = (ObjectEncoderContext) ctxObj;
        throw null;
    }

    // Nested field tags, innermost level first.
    static {
        // Each of the four level variables names the same FieldTag class as the outermost tag;
        // only its position in the chain differs.
        Class<FieldTag> level1Tag = FieldTag.class;
        Class<FieldTag> level2Tag = FieldTag.class;
        Class<FieldTag> level3Tag = FieldTag.class;
        Class<FieldTag> level4Tag = FieldTag.class;
        // Reading outward from FieldTagImpl(1), it is wrapped at levels 2, 3, 4 and 5, each inside
        // one more FieldTag tag. The outermost wrap is level 5, with five tags in all.
        com.fasterxml.jackson.databind.a_2.b(TaggedField.of(FieldTag.class,
                NestedField.wrap(5,
                TaggedField.of(level4Tag, NestedField.wrap(4, TaggedField.of(level3Tag, NestedField.wrap(3, TaggedField.of(level2Tag, NestedField.wrap(2, TaggedField.of(level1Tag, new FieldTagImpl(1)))))))))));
    }
}
