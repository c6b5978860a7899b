/*
 * An ObjectEncoder whose handle casts its value to RowP and its context to ObjectEncoderContext.
 * Class initialization first creates INSTANCE, then runs the static block, which passes a_2.b a
 * two-deep chain of FieldTag tags.
 */
package app.collect2;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;
import nesting.NestedField;

public final class SerialHandler1F implements ObjectEncoder {
    public static final SerialHandler1F INSTANCE = new SerialHandler1F();

    @Override
    public final void handle(Object value, Object ctxObj) throws IOException {
        RowP rec = (RowP) value;
        ObjectEncoderContext ctx = (ObjectEncoderContext) ctxObj;
        throw null;
    }

    // Nested field tags, innermost level first.
    static {
        Class<FieldTag> level1Tag = FieldTag.class;
        // The outer FieldTag tag holds NestedField.wrap at level 2, around an inner FieldTag tag
        // carrying FieldTagImpl(1).
        com.fasterxml.jackson.databind.a_2.b(TaggedField.of(FieldTag.class, NestedField.wrap(2, TaggedField.of(level1Tag, new FieldTagImpl(1)))));
    }
}
