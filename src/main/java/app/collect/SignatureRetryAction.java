/*
 * Acts as the ObjectEncoder for DetailRecord values, shared through INSTANCE. Class initialization
 * registers the deepest binding chain among these encoders.
 */
package app.collect;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class SignatureRetryAction implements ObjectEncoder {
    public static final SignatureRetryAction INSTANCE = new SignatureRetryAction();

    static {
        // Eleven TypeBinding levels over RootTypeToken, with IntegerEncoderSpec 1 innermost, then
        // MappingSpec 2, 3 and so on up to MappingSpec 11 outermost; each level wraps the one
        // built just before it.
        com.fasterxml.jackson.databind.a_2.b(TypeBinding.of(RootTypeToken.class, MappingSpec.of(11, TypeBinding.of(RootTypeToken.class, MappingSpec.of(10, TypeBinding.of(RootTypeToken.class, MappingSpec.of(9, TypeBinding.of(RootTypeToken.class, MappingSpec.of(8, TypeBinding.of(RootTypeToken.class, MappingSpec.of(7, TypeBinding.of(RootTypeToken.class, MappingSpec.of(6, TypeBinding.of(RootTypeToken.class, MappingSpec.of(5, TypeBinding.of(RootTypeToken.class, MappingSpec.of(4, TypeBinding.of(RootTypeToken.class, MappingSpec.of(3, TypeBinding.of(RootTypeToken.class, MappingSpec.of(2, TypeBinding.of(RootTypeToken.class, new IntegerEncoderSpec(1)))))))))))))))))))))));
    }

    @Override 
    public final void encode(Object obj, Object obj2) throws IOException {
        DetailRecord detailRecord = (DetailRecord) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
