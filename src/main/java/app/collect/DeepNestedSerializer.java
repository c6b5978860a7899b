/*
 * Declares the ObjectEncoder for DeepNestedModel, shared through one INSTANCE. Loading the class
 * passes a chain of four TypeBinding.bind calls, numbered 4 down to 1, to a_2.b.
 */
package app.collect;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class DeepNestedSerializer implements ObjectEncoder<DeepNestedModel> {
    /**
     * Static initializers run in textual order, so INSTANCE is assigned before the binding chain
     * below is built.
     */
    public static final DeepNestedSerializer INSTANCE = new DeepNestedSerializer();

    // Builds the nested binding chain when the class loads.
    static {
        // Read from the inside out: bind(RootTypeToken, IntegerEncoderSpec(1)) is wrapped by
        // MappingSpec.of(2, ...), then 3, then 4, each in its own bind. The call's result, if any,
        // is not stored.
        com.fasterxml.jackson.databind.a_2.b(
            TypeBinding.bind(
                RootTypeToken.class,
                MappingSpec.of(
                    4,
                    TypeBinding.bind(
                        RootTypeToken.class,
                        MappingSpec.of(
                            3,
                            TypeBinding.bind(
                                RootTypeToken.class,
                                MappingSpec.of(
                                    2,
                                    TypeBinding.bind(
                                        RootTypeToken.class, new IntegerEncoderSpec(1)))))))));
    }

    @Override
    public void encode(DeepNestedModel value, ObjectEncoderContext context) throws IOException {
        throw null;
    }
}
