/*
 * Declares the ObjectEncoder for FourLevelModel, shared through one INSTANCE. Class loading builds
 * a four-level TypeBinding chain, numbered 4 down to 1, and passes it to a_2.b.
 */
package app.collect;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class FourLevelSerializer implements ObjectEncoder<FourLevelModel> {
    /**
     * Assigned before the static block, since static initializers run in textual order.
     */
    public static final FourLevelSerializer INSTANCE = new FourLevelSerializer();

    // Builds the nested binding chain when the class loads.
    static {
      // Four bind calls on RootTypeToken.class are nested here. MappingSpec.of levels carry 4, 3
      // and 2, and the innermost bind holds IntegerEncoderSpec(1).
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
    public void encode(FourLevelModel value, ObjectEncoderContext context) throws IOException {
        throw null;
    }
}
