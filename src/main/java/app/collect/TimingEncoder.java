/*
 * Encodes Timing objects through the ObjectEncoder interface, using the shared INSTANCE.
 */
package app.collect;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class TimingEncoder implements ObjectEncoder {
    public static final TimingEncoder INSTANCE = new TimingEncoder();

    static {
        // Four TypeBinding levels, with IntegerEncoderSpec 1 innermost and then MappingSpec 2, 3
        // and 4 outward; they are handed to a_2.b once, after INSTANCE is assigned.
        com.fasterxml.jackson.databind.a_2.b(TypeBinding.of(RootTypeToken.class, MappingSpec.of(4, TypeBinding.of(RootTypeToken.class, MappingSpec.of(3, TypeBinding.of(RootTypeToken.class, MappingSpec.of(2, TypeBinding.of(RootTypeToken.class, new IntegerEncoderSpec(1)))))))));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        Timing timing = (Timing) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
