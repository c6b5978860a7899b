package app.collect;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

// Encoder for EqualityHolderThree; its property map has a single level.
public final class RootEncoder implements ObjectEncoder {

    public static final RootEncoder INSTANCE =
            new RootEncoder();

    // Builds the property map once, when the class loads.
    static {
        // This is a single map with IntegerEncoderSpec(1) as its value. There is no MappingSpec
        // wrapping, unlike the nested encoders.
        com.fasterxml.jackson.databind.a_2.b(PropertyMaps.of(RootTypeToken.class, new IntegerEncoderSpec(1)));
    }

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // A wrong argument type fails here with ClassCastException, before the throw below.
        EqualityHolderThree value = (EqualityHolderThree) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) ctx;

        // Encoding always fails with a NullPointerException.
        throw null;
    }
}
