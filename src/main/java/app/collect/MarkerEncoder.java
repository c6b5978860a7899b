/*
 * ObjectEncoder for Marker values, with one shared INSTANCE and a single-level binding handed to
 * a_2.b at class initialization.
 */
package app.collect;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class MarkerEncoder implements ObjectEncoder {
    public static final MarkerEncoder INSTANCE = new MarkerEncoder();

    static {
        // RootTypeToken is bound straight to IntegerEncoderSpec 1, with no MappingSpec layer.
        com.fasterxml.jackson.databind.a_2.b(TypeBinding.of(RootTypeToken.class, new IntegerEncoderSpec(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        Marker marker = (Marker) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
