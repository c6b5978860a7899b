package app.collect;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

// Encoder for KeyRecord; its property maps are two levels deep.
public final class DoubleNestedEncoderThird implements ObjectEncoder {

    public static final DoubleNestedEncoderThird INSTANCE =
            new DoubleNestedEncoderThird();

    // Builds the nested property maps once, when the class loads.
    static {
        // The single token is RootTypeToken. MappingSpec 2 wraps IntegerEncoderSpec(1), and create
        // keeps only the number 2.
        Class<RootTypeToken> level1Token = RootTypeToken.class;
        com.fasterxml.jackson.databind.a_2.b(PropertyMaps.of(RootTypeToken.class,
                MappingSpec.create(2, PropertyMaps.of(level1Token, new IntegerEncoderSpec(1)))));
    }

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // A null obj passes the cast. Any type other than KeyRecord throws ClassCastException
        // first.
        KeyRecord value = (KeyRecord) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) ctx;

        // Encoding always fails with a NullPointerException.
        throw null;
    }
}
