/*
 * Declares the ObjectEncoder for NestedTypeModel, shared through one INSTANCE. Class loading
 * builds a three-level TypeBinding chain, numbered 3, 2, 1, and passes it to a_2.b.
 */
package app.collect;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class NestedTypeSerializerA implements ObjectEncoder<NestedTypeModel> {

    /**
     * Assigned before the static block, because static initializers run in textual order.
     */
    public static final NestedTypeSerializerA INSTANCE = new NestedTypeSerializerA();

    // Builds the nested binding chain when the class loads.
    static {
        // From the inside out, IntegerEncoderSpec(1) is bound first, and then it is wrapped by
        // MappingSpec.of(2) and MappingSpec.of(3) binds.
        com.fasterxml.jackson.databind.a_2.b(
            TypeBinding.bind(
                RootTypeToken.class,
                MappingSpec.of(
                    3,
                    TypeBinding.bind(
                        RootTypeToken.class,
                        MappingSpec.of(2, TypeBinding.bind(RootTypeToken.class, new IntegerEncoderSpec(1)))))));
    }

    @Override
    public void encode(NestedTypeModel value, ObjectEncoderContext context) throws IOException {
        throw null;
    }
}
