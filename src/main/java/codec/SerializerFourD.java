/*
 * Holds one shared ObjectEncoder, INSTANCE, for RecordFourD values. Loading the class builds a
 * four-link chain, with ScreenContentKt(1) innermost and wraps 2, 3 and 4 around it, and passes it
 * to a_2.b.
 */
package codec;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class SerializerFourD implements ObjectEncoder {

    public static final SerializerFourD INSTANCE = new SerializerFourD();

    static {
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.of(DropLocationScreen.class, fields.FieldWrapper.wrap(4, HomeNavigationAction.of(DropLocationScreen.class, fields.FieldWrapper.wrap(3, HomeNavigationAction.of(DropLocationScreen.class, fields.FieldWrapper.wrap(2, HomeNavigationAction.of(DropLocationScreen.class, new ScreenContentKt(1)))))))));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Callers must pass a RecordFourD and an ObjectEncoderContext, or ClassCastException is
        // thrown.
        RecordFourD recordFourD = (RecordFourD) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
