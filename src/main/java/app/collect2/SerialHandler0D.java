/*
 * An ObjectEncoder whose handle casts its value to RowN and its context to ObjectEncoderContext.
 * Class initialization first creates INSTANCE, then passes a_2.b a FieldTag TaggedField that holds
 * FieldTagImpl(1).
 */
package app.collect2;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class SerialHandler0D implements ObjectEncoder {
    public static final SerialHandler0D INSTANCE = new SerialHandler0D();

    @Override
    public final void handle(Object value, Object ctxObj) throws IOException {
        RowN rec = (RowN) value;
        ObjectEncoderContext ctx = (ObjectEncoderContext) ctxObj;
        throw null;
    }

    static {
        com.fasterxml.jackson.databind.a_2.b(TaggedField.of(FieldTag.class, new FieldTagImpl(1)));
    }
}
