/*
 * Supplies one shared ValueEncoder instance whose write method takes a ThreeFieldRecord and a
 * ValueEncoderContext, set up once during class initialization.
 */
package app.collect2;

import binding.IndexedBinder;

import encoding.ValueEncoder;
import encoding.ValueEncoderContext;

import java.io.IOException;

public final class ThirdTypeAdapter implements ValueEncoder {
    public static final ThirdTypeAdapter INSTANCE;

    static {
        ThirdTypeAdapter thirdTypeAdapter = new ThirdTypeAdapter();
        INSTANCE = thirdTypeAdapter;
        Class<Payload> cls = Payload.class;
        // Builds the same nested chain as FirstTypeAdapter from the inside out:
        // FieldStringBuilder(1) is bound to Payload, then wrapped at IndexedBinder index 2 and
        // index 3, with each level bound to Payload again.
        com.fasterxml.jackson.databind.a_2.b(Binder2.bind(cls, IndexedBinder.bind(3, Binder2.bind(cls, IndexedBinder.bind(2, Binder2.bind(cls, new FieldStringBuilder(1)))))));
    }

    @Override // encoding.ValueEncoder
    public final void write(Object obj, Object obj2) throws IOException {
        ThreeFieldRecord record = (ThreeFieldRecord) obj;
        ValueEncoderContext encoderContext = (ValueEncoderContext) obj2;
        throw null;
    }
}
