/*
 * Declares the ObjectEncoder for SevenLevelModel, shared through one INSTANCE. Class loading
 * builds the deepest TypeBinding chain of these serializers, seven levels numbered 7 down to 1,
 * and passes it to a_2.b.
 */
package app.collect;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class SevenLevelSerializer implements ObjectEncoder<SevenLevelModel> {
    /**
     * Assigned first, because static initializers run in textual order, before the static block
     * below.
     */
    public static final SevenLevelSerializer INSTANCE = new SevenLevelSerializer();

    // Builds the nested binding chain when the class loads.
    static {
      // Traced from the outside in, there are seven bind calls, all on RootTypeToken.class, and
      // six MappingSpec.of levels with the numbers 7, 6, 5, 4, 3 and 2. Each level wraps the one
      // below it. The innermost bind holds IntegerEncoderSpec(1) in place of a MappingSpec. Adding
      // or removing a level means changing one bind and MappingSpec.of pair, and the numbers stay
      // consecutive. The call's result, if any, is not stored.
      com.fasterxml.jackson.databind.a_2.b(
          TypeBinding.bind(
              RootTypeToken.class,
              MappingSpec.of(
                  7,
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
                                                      MappingSpec.of(
                                                          2,
                                                          TypeBinding.bind(
                                                              RootTypeToken.class,
                                                              new IntegerEncoderSpec(1)))
                                                  ))))))))))));
    }

    @Override
    public void encode(SevenLevelModel value, ObjectEncoderContext context) throws IOException {
        throw null;
    }
}
