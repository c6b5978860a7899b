/*
 * ObjectEncoder for Version values, reached through the static INSTANCE singleton.
 */
package app.collect;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class VersionEncoder implements ObjectEncoder {
    public static final VersionEncoder INSTANCE = new VersionEncoder();

    static {
        // A single binding of RootTypeToken to IntegerEncoderSpec 1, registered once, after
        // INSTANCE exists, when the class initializes.
        com.fasterxml.jackson.databind.a_2.b(TypeBinding.of(RootTypeToken.class, new IntegerEncoderSpec(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        Version version = (Version) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
