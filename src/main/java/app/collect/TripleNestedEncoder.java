package app.collect;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

// Encoder for QuoteRecord; its property maps are two levels deep.
public final class TripleNestedEncoder implements ObjectEncoder {

    public static final TripleNestedEncoder INSTANCE =
            new TripleNestedEncoder();

    // Builds the nested property maps once, when the class loads.
    static {
        Class<RootTypeToken> level1Token = RootTypeToken.class;
        // MappingSpec 2 wraps a map holding IntegerEncoderSpec(1). MappingSpec.create returns only
        // IntegerEncoderSpec(2), so the inner map is not part of its result.
        com.fasterxml.jackson.databind.a_2.b(PropertyMaps.of(RootTypeToken.class,
                MappingSpec.create(2, PropertyMaps.of(level1Token, new IntegerEncoderSpec(1)))));
    }

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // A null obj passes the cast. Any type other than QuoteRecord throws ClassCastException
        // first.
        QuoteRecord value = (QuoteRecord) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) ctx;

        // Encoding always fails with a NullPointerException.
        throw null;
    }
}
