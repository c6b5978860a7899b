package app.collect;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

// Encoder for NoteRecord; its property maps are four levels deep.
public final class QuadNestedEncoderAlt implements ObjectEncoder {

    public static final QuadNestedEncoderAlt INSTANCE =
            new QuadNestedEncoderAlt();

    // Builds the nested property maps once, when the class loads.
    static {
        // All three tokens are RootTypeToken. The nesting is MappingSpec 4, then 3, then 2, with
        // IntegerEncoderSpec(1) innermost.
        Class<RootTypeToken> level1Token = RootTypeToken.class;
        Class<RootTypeToken> level2Token = RootTypeToken.class;
        Class<RootTypeToken> level3Token = RootTypeToken.class;
        com.fasterxml.jackson.databind.a_2.b(PropertyMaps.of(RootTypeToken.class,
                MappingSpec.create(4, PropertyMaps.of(level3Token,
                        MappingSpec.create(3, PropertyMaps.of(level2Token,
                                MappingSpec.create(2, PropertyMaps.of(level1Token,
                                        new IntegerEncoderSpec(1)))))))));
    }

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // A null obj passes the cast. Any type other than NoteRecord throws ClassCastException
        // before the throw below.
        NoteRecord value = (NoteRecord) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) ctx;

        // Encoding always fails with a NullPointerException.
        throw null;
    }
}
