package app.collect;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

// Encoder for EventRecord; its property maps are three levels deep.
public final class TripleNestedEncoderSecond implements ObjectEncoder {

    public static final TripleNestedEncoderSecond INSTANCE =
            new TripleNestedEncoderSecond();

    // Builds the nested property maps once, when the class loads.
    static {
        // Both tokens are RootTypeToken. The nesting is MappingSpec 3 around MappingSpec 2 around
        // IntegerEncoderSpec(1), built once per class load.
        Class<RootTypeToken> level1Token = RootTypeToken.class;
        Class<RootTypeToken> level2Token = RootTypeToken.class;
        com.fasterxml.jackson.databind.a_2.b(PropertyMaps.of(RootTypeToken.class,
                MappingSpec.create(3, PropertyMaps.of(level2Token,
                        MappingSpec.create(2, PropertyMaps.of(level1Token,
                                new IntegerEncoderSpec(1)))))));
    }

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // A null obj passes the cast. Any type other than EventRecord throws ClassCastException
        // before the throw below.
        EventRecord value = (EventRecord) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) ctx;

        // Encoding always fails with a NullPointerException.
        throw null;
    }
}
