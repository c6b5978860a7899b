/*
 * ObjectEncoder for ClaimsScreenComposables values; class initialization creates INSTANCE and then
 * registers a three-level nested TypeBinding through a_2.b.
 */
package app.collect;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class ClaimsScreenComposablesEncoder implements ObjectEncoder {
    public static final ClaimsScreenComposablesEncoder INSTANCE = new ClaimsScreenComposablesEncoder();

    static {
        // Nesting runs outward from IntegerEncoderSpec 1 through MappingSpec 2 to MappingSpec 3,
        // and each level is bound to RootTypeToken.
        com.fasterxml.jackson.databind.a_2.b(TypeBinding.of(RootTypeToken.class, MappingSpec.of(3, TypeBinding.of(RootTypeToken.class, MappingSpec.of(2, TypeBinding.of(RootTypeToken.class, new IntegerEncoderSpec(1)))))));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ClaimsScreenComposables claimsScreenComposables = (ClaimsScreenComposables) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
