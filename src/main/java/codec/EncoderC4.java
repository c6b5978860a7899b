/*
 * Singleton ObjectEncoder for Typography whose class initialiser builds a five-level tag chain,
 * tags 5 down to 1, and passes it to a_2.b.
 */
package codec;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import tags.FieldTag;

import fieldtags.TagBuilder;

import java.io.IOException;

public final class EncoderC4 implements ObjectEncoder<Typography> {
    public static final EncoderC4 INSTANCE = new EncoderC4();

    static {
        // Built inside out from FieldTag(1): each result goes through HomeNavigationAction.of with
        // DropLocationScreen.class, then TagBuilder.withTag with the next number, 2 up to 5.
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.of(DropLocationScreen.class, TagBuilder.withTag(5, HomeNavigationAction.of(DropLocationScreen.class, TagBuilder.withTag(4, HomeNavigationAction.of(DropLocationScreen.class, TagBuilder.withTag(3, HomeNavigationAction.of(DropLocationScreen.class, TagBuilder.withTag(2, HomeNavigationAction.of(DropLocationScreen.class, new FieldTag(1)))))))))));
    }

    @Override
    public void encode(Typography callState, ObjectEncoderContext objectEncoderContext) throws IOException {
        throw null;
    }
}
