package app.collect;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

// Encoder for EqualityHolderOne; its property maps are four levels deep.
public final class QuadNestedEncoder implements ObjectEncoder {

    /**
     * Static fields and blocks run in textual order, so this instance exists before the property
     * maps are built.
     */
    public static final QuadNestedEncoder INSTANCE = new QuadNestedEncoder();

    // Builds the nested property maps once, when the class loads.
    static {
        // All three tokens are the same annotation class, so the depth comes only from the
        // MappingSpec calls, numbered 4, 3 and 2 from the outside in, around
        // IntegerEncoderSpec(1).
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
        // A null obj passes both casts. Any type other than EqualityHolderOne throws
        // ClassCastException before the throw below.
        EqualityHolderOne value         = (EqualityHolderOne) obj;
        ObjectEncoderContext context     = (ObjectEncoderContext) ctx;

        // Encoding always fails with a NullPointerException.
        throw null;
    }
}
