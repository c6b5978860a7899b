/*
 * Singleton ObjectEncoder for KeyHolderI5 whose class initialiser wraps FieldTag(1) with
 * HomeNavigationAction.of against DropLocationScreen.class and passes it to a_2.b.
 */
package codec;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import tags.FieldTag;

import java.io.IOException;

public final class EncoderB2 implements ObjectEncoder<KeyHolderI5> {
    /**
     * The class has no instance state, so this one object serves every caller.
     */
    public static final EncoderB2 INSTANCE = new EncoderB2();

    static {
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.of(DropLocationScreen.class, new FieldTag(1)));
    }

    @Override
    public void encode(KeyHolderI5 placeholderI5, ObjectEncoderContext objectEncoderContext) throws IOException {
        throw null;
    }
}
