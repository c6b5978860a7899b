/*
 * An ObjectEncoder whose handle casts its value to RowM and its context to ObjectEncoderContext.
 * Class initialization first creates INSTANCE, then runs the static block, which passes a_2.b a
 * chain of three FieldTag tags.
 */
package app.collect2;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;
import nesting.NestedField;

public final class SerialHandler3A implements ObjectEncoder {
    public static final SerialHandler3A INSTANCE = new SerialHandler3A();

    @Override
    public final void handle(Object value, Object ctxObj) throws IOException {
        RowM rec = (RowM) value;
        ObjectEncoderContext ctx = (ObjectEncoderContext) ctxObj;
        throw null;
    }

    // Nested field tags, innermost level first.
    static {
        Class<FieldTag> level1Tag = FieldTag.class;
        // Both level variables name the same FieldTag class as the outermost tag; they differ only
        // in their place in the chain.
        Class<FieldTag> level2Tag = FieldTag.class;
        // Reading outward from FieldTagImpl(1), it is wrapped at level 2 and then at level 3, each
        // time inside another FieldTag tag.
        com.fasterxml.jackson.databind.a_2.b(TaggedField.of(FieldTag.class, NestedField.wrap(3, TaggedField.of(level2Tag, NestedField.wrap(2, TaggedField.of(level1Tag, new FieldTagImpl(1)))))));
    }
}
