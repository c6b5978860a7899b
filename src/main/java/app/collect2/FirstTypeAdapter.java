/*
 * Supplies one shared ValueEncoder instance whose write method takes a ShipmentReleaseRetryAction
 * and a ValueEncoderContext. Class initialization creates INSTANCE first, then builds a nested
 * binding chain over Payload.
 */
package app.collect2;

import binding.IndexedBinder;

import encoding.ValueEncoder;
import encoding.ValueEncoderContext;

import java.io.IOException;

public final class FirstTypeAdapter implements ValueEncoder {
    public static final FirstTypeAdapter INSTANCE;

    static {
        FirstTypeAdapter firstTypeAdapter = new FirstTypeAdapter();
        INSTANCE = firstTypeAdapter;
        Class<Payload> cls = Payload.class;
        // The chain is built inside out: FieldStringBuilder(1) is bound to Payload, wrapped by
        // IndexedBinder at index 2, bound again, then wrapped at index 3 and bound a third time.
        com.fasterxml.jackson.databind.a_2.b(Binder2.bind(cls, IndexedBinder.bind(3, Binder2.bind(cls, IndexedBinder.bind(2, Binder2.bind(cls, new FieldStringBuilder(1)))))));
    }

    @Override // encoding.ValueEncoder
    public final void write(Object obj, Object obj2) throws IOException {
        ShipmentReleaseRetryAction shipmentReleaseRetryAction = (ShipmentReleaseRetryAction) obj;
        ValueEncoderContext encoderContext = (ValueEncoderContext) obj2;
        throw null;
    }
}
