/*
 * Singleton ObjectEncoder for KeyHolderJ0 whose class initialiser builds a three-level tag chain,
 * tags 3 down to 1, and passes it to a_2.b.
 */
package codec;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import tags.FieldTag;

import fieldtags.TagBuilder;

import java.io.IOException;

public final class EncoderE1 implements ObjectEncoder<KeyHolderJ0> {
    public static final EncoderE1 INSTANCE = new EncoderE1();

    static {
        // Built inside out from FieldTag(1): each level goes through HomeNavigationAction.of, then
        // TagBuilder.withTag with the next number, ending at 3.
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.of(DropLocationScreen.class, TagBuilder.withTag(3, HomeNavigationAction.of(DropLocationScreen.class, TagBuilder.withTag(2, HomeNavigationAction.of(DropLocationScreen.class, new FieldTag(1)))))));
    }

    @Override
    public void encode(KeyHolderJ0 assistStructureInfo, ObjectEncoderContext objectEncoderContext) throws IOException {
        throw null;
    }
}
