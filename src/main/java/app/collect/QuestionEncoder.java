/*
 * Encodes Question objects through the ObjectEncoder interface; INSTANCE is the shared encoder.
 */
package app.collect;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class QuestionEncoder implements ObjectEncoder {
    public static final QuestionEncoder INSTANCE = new QuestionEncoder();

    static {
        // Runs after INSTANCE is assigned. The outer RootTypeToken binding holds MappingSpec 2,
        // which holds the binding with IntegerEncoderSpec 1.
        com.fasterxml.jackson.databind.a_2.b(TypeBinding.of(RootTypeToken.class, MappingSpec.of(2, TypeBinding.of(RootTypeToken.class, new IntegerEncoderSpec(1)))));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        Question question = (Question) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
