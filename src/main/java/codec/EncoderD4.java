/*
 * Singleton ObjectEncoder for TypographyLocals whose class initialiser builds a three-level tag
 * chain, tags 3 down to 1, and passes it to a_2.b.
 */
package codec;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import tags.FieldTag;

import fieldtags.TagBuilder;

import java.io.IOException;

public final class EncoderD4 implements ObjectEncoder<TypographyLocals> {
    public static final EncoderD4 INSTANCE = new EncoderD4();

    static {
        // Built inside out from FieldTag(1): each level goes through HomeNavigationAction.of, then
        // TagBuilder.withTag with the next number, ending at 3.
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.of(DropLocationScreen.class, TagBuilder.withTag(3, HomeNavigationAction.of(DropLocationScreen.class, TagBuilder.withTag(2, HomeNavigationAction.of(DropLocationScreen.class, new FieldTag(1)))))));
    }

    @Override
    public void encode(TypographyLocals locals, ObjectEncoderContext objectEncoderContext) throws IOException {
        throw null;
    }
}
