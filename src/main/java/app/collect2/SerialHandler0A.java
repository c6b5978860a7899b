/*
 * An ObjectEncoder whose handle casts its value to Placeholder4C and its context to
 * ObjectEncoderContext. Class initialization first creates the shared INSTANCE, then passes a_2.b
 * a FieldTag TaggedField that holds FieldTagImpl(1).
 */
package app.collect2;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class SerialHandler0A implements ObjectEncoder {
    public static final SerialHandler0A INSTANCE = new SerialHandler0A();

    @Override
    public final void handle(Object value, Object ctxObj) throws IOException {
        Placeholder4C rec = (Placeholder4C) value;
        ObjectEncoderContext ctx = (ObjectEncoderContext) ctxObj;
        throw null;
    }

    static {
        com.fasterxml.jackson.databind.a_2.b(TaggedField.of(FieldTag.class, new FieldTagImpl(1)));
    }
}
