/*
 * Declares an ObjectEncoder whose target type is EmptyHolderB, a class with no fields, shared
 * through one INSTANCE. Class loading builds the same six-level chain as SixLevelSerializer and
 * passes it to a_2.b.
 */
package app.collect;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class SixLevelSerializerB implements ObjectEncoder<EmptyHolderB> {

    /**
     * Assigned before the static block below, following textual order.
     */
    public static final SixLevelSerializerB INSTANCE = new SixLevelSerializerB();

    // Builds the nested binding chain when the class loads.
    static {
        // Six nested bind calls on RootTypeToken.class carry MappingSpec.of numbers 6, 5, 4, 3 and
        // 2, and the innermost bind holds IntegerEncoderSpec(1). The encoder's target type does
        // not appear anywhere in the chain.
        com.fasterxml.jackson.databind.a_2.b(
            TypeBinding.bind(
                RootTypeToken.class,
                MappingSpec.of(
                    6,
                    TypeBinding.bind(
                        RootTypeToken.class,
                        MappingSpec.of(
                            5,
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
                                                MappingSpec.of(2,
                                                    TypeBinding.bind(RootTypeToken.class,
                                                        new IntegerEncoderSpec(1)))))))))))));
    }
    @Override
    public void encode(EmptyHolderB value, ObjectEncoderContext context) throws IOException {
        throw null;
    }
}
