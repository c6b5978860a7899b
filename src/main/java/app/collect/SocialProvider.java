/*
 * An ObjectEncoder for Profile values, used through the shared INSTANCE.
 */
package app.collect;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class SocialProvider implements ObjectEncoder {
    public static final SocialProvider INSTANCE = new SocialProvider();

    static {
        // Six TypeBinding levels, each over RootTypeToken, run from IntegerEncoderSpec 1 innermost
        // out through MappingSpec 2 to MappingSpec 6. Static initializers run in source order, so
        // INSTANCE already exists when this runs.
        com.fasterxml.jackson.databind.a_2.b(TypeBinding.of(RootTypeToken.class, MappingSpec.of(6, TypeBinding.of(RootTypeToken.class, MappingSpec.of(5, TypeBinding.of(RootTypeToken.class, MappingSpec.of(4, TypeBinding.of(RootTypeToken.class, MappingSpec.of(3, TypeBinding.of(RootTypeToken.class, MappingSpec.of(2, TypeBinding.of(RootTypeToken.class, new IntegerEncoderSpec(1)))))))))))));
    }

    @Override 
    public final void encode(Object obj, Object obj2) throws IOException {
        Profile profile = (Profile) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
