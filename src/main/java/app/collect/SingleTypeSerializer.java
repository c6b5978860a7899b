/*
 * Declares the ObjectEncoder for SingleTypeModel, shared through one INSTANCE. Class loading
 * builds the shortest chain, numbered 2 and 1, and passes it to a_2.b.
 */
package app.collect;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class SingleTypeSerializer implements ObjectEncoder<SingleTypeModel> {
    /**
     * This is set before the static block runs, following textual order.
     */
    public static final SingleTypeSerializer INSTANCE = new SingleTypeSerializer();

    // Builds the nested binding chain when the class loads.
    static {
      // Only two bind calls are nested here: MappingSpec.of(2) wraps a bind of
      // IntegerEncoderSpec(1).
      com.fasterxml.jackson.databind.a_2.b(
          TypeBinding.bind(
              RootTypeToken.class,
              MappingSpec.of(
                  2,
                  TypeBinding.bind(
                      RootTypeToken.class, new IntegerEncoderSpec(1)))));
    }

    @Override
    public void encode(SingleTypeModel value, ObjectEncoderContext context) throws IOException {
        throw null;
    }
}
