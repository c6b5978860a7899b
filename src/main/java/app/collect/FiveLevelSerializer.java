/*
 * Declares the ObjectEncoder for FiveLevelModel, shared through one INSTANCE. Class loading builds
 * a five-level TypeBinding chain, numbered 5 down to 1, and passes it to a_2.b.
 */
package app.collect;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class FiveLevelSerializer implements ObjectEncoder<FiveLevelModel> {
    /**
     * Static initializers run in order, so this singleton exists before the chain below is built.
     */
    public static final FiveLevelSerializer INSTANCE = new FiveLevelSerializer();

    // Builds the nested binding chain when the class loads.
    static {
        // There are five bind calls, each on RootTypeToken.class. Four MappingSpec.of levels carry
        // 5, 4, 3 and 2 from the outside in, and the innermost bind holds IntegerEncoderSpec(1).
        // Adding a level means wrapping the chain in one more bind and MappingSpec.of.
        com.fasterxml.jackson.databind.a_2.b(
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
                                        MappingSpec.of(2, TypeBinding.bind(RootTypeToken.class,
                                            new IntegerEncoderSpec(1)))))))))));
    }
    @Override
    public void encode(FiveLevelModel value, ObjectEncoderContext context) throws IOException {
        throw null;
    }
}
