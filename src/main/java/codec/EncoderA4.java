/*
 * Singleton ObjectEncoder for KeyHolderK7 whose class initialiser wraps FieldTag(1) with
 * HomeNavigationAction.of against DropLocationScreen.class and passes it to a_2.b.
 */
package codec;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import tags.FieldTag;

import java.io.IOException;

public final class EncoderA4 implements ObjectEncoder<KeyHolderK7> {
    /**
     * The class has no instance state, so this one object serves every caller.
     */
    public static final EncoderA4 INSTANCE = new EncoderA4();

    static {
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.of(DropLocationScreen.class, new FieldTag(1)));
    }

    @Override
    public void encode(KeyHolderK7 methodSet, ObjectEncoderContext objectEncoderContext) throws IOException {
        throw null;
    }
}
