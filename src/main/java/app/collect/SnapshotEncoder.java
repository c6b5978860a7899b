/*
 * Encodes Snapshot objects as an ObjectEncoder through one shared INSTANCE.
 */
package app.collect;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class SnapshotEncoder implements ObjectEncoder {
    public static final SnapshotEncoder INSTANCE = new SnapshotEncoder();

    static {
        // Five nested TypeBinding levels, with IntegerEncoderSpec 1 at the core, wrapped in turn
        // by MappingSpec 2, 3, 4 and 5. They are built and passed to a_2.b once, after INSTANCE is
        // created.
        com.fasterxml.jackson.databind.a_2.b(TypeBinding.of(RootTypeToken.class, MappingSpec.of(5, TypeBinding.of(RootTypeToken.class, MappingSpec.of(4, TypeBinding.of(RootTypeToken.class, MappingSpec.of(3, TypeBinding.of(RootTypeToken.class, MappingSpec.of(2, TypeBinding.of(RootTypeToken.class, new IntegerEncoderSpec(1)))))))))));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        Snapshot snapshot = (Snapshot) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
