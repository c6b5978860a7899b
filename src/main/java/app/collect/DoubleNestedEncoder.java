package app.collect;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

// Encoder for DraftRecord; its property maps are three levels deep.
public final class DoubleNestedEncoder implements ObjectEncoder {

    public static final DoubleNestedEncoder INSTANCE =
            new DoubleNestedEncoder();

    // Builds the nested property maps once, when the class loads.
    static {
        // Both tokens name RootTypeToken. The depth comes from MappingSpec 3 wrapping MappingSpec
        // 2, which wraps IntegerEncoderSpec(1).
        Class<RootTypeToken> level1Token = RootTypeToken.class;
        Class<RootTypeToken> level2Token = RootTypeToken.class;
        com.fasterxml.jackson.databind.a_2.b(PropertyMaps.of(RootTypeToken.class,
                MappingSpec.create(3, PropertyMaps.of(level2Token,
                        MappingSpec.create(2, PropertyMaps.of(level1Token,
                                new IntegerEncoderSpec(1)))))));
    }

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // A null obj passes the cast. Any type other than DraftRecord throws ClassCastException
        // before the throw below.
        DraftRecord value = (DraftRecord) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) ctx;

        // Encoding always fails with a NullPointerException.
        throw null;
    }
}
