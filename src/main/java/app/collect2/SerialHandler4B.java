/*
 * An ObjectEncoder whose handle casts its value to RowD and its context to ObjectEncoderContext.
 * Class initialization first creates INSTANCE, then runs the static block, which passes a_2.b a
 * chain of four FieldTag tags.
 */
package app.collect2;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;
import nesting.NestedField;

public final class SerialHandler4B implements ObjectEncoder {
    public static final SerialHandler4B INSTANCE = new SerialHandler4B();

    @Override
    public final void handle(Object value, Object ctxObj) throws IOException {
        RowD rec = (RowD) value;
        ObjectEncoderContext ctx = (ObjectEncoderContext) ctxObj;
        throw null;
    }

    // Nested field tags, innermost level first.
    static {
        // Each level variable names the same FieldTag class as the outermost tag; only its
        // position in the chain differs.
        Class<FieldTag> level1Tag = FieldTag.class;
        Class<FieldTag> level2Tag = FieldTag.class;
        Class<FieldTag> level3Tag = FieldTag.class;
        // Reading outward from FieldTagImpl(1), it is wrapped at levels 2, 3 and 4, each inside
        // one more FieldTag tag, giving four tags in all.
        com.fasterxml.jackson.databind.a_2.b(TaggedField.of(FieldTag.class,
                NestedField.wrap(4, TaggedField.of(level3Tag, NestedField.wrap(3, TaggedField.of(level2Tag, NestedField.wrap(2, TaggedField.of(level1Tag, new FieldTagImpl(1)))))))));
    }
}
