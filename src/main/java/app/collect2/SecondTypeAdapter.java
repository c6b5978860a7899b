/*
 * Supplies one shared ValueEncoder instance whose write method takes a SingleFieldRecord and a
 * ValueEncoderContext. Class initialization sets INSTANCE, then binds a single FieldStringBuilder
 * built with 1 to Payload, with no IndexedBinder levels.
 */
package app.collect2;

import encoding.ValueEncoder;
import encoding.ValueEncoderContext;

import java.io.IOException;

public final class SecondTypeAdapter implements ValueEncoder {
    public static final SecondTypeAdapter INSTANCE;

    static {
        SecondTypeAdapter secondTypeAdapter = new SecondTypeAdapter();
        INSTANCE = secondTypeAdapter;
        com.fasterxml.jackson.databind.a_2.b(Binder2.bind(Payload.class, new FieldStringBuilder(1)));
    }

    @Override // encoding.ValueEncoder
    public final void write(Object obj, Object obj2) throws IOException {
        SingleFieldRecord record = (SingleFieldRecord) obj;
        ValueEncoderContext encoderContext = (ValueEncoderContext) obj2;
        throw null;
    }
}
