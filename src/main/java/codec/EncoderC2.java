/*
 * Singleton ObjectEncoder for PlaceholderJ5 whose class initialiser wraps FieldTag(1) with
 * HomeNavigationAction.of against DropLocationScreen.class and passes it to a_2.b.
 */
package codec;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import tags.FieldTag;

import java.io.IOException;

public final class EncoderC2 implements ObjectEncoder<PlaceholderJ5> {
    /**
     * The class has no instance state, so this one object serves every caller.
     */
    public static final EncoderC2 INSTANCE = new EncoderC2();

    static {
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.of(DropLocationScreen.class, new FieldTag(1)));
    }

    @Override
    public void encode(PlaceholderJ5 callSite, ObjectEncoderContext objectEncoderContext) throws IOException {
        throw null;
    }
}
