/*
 * Singleton ObjectEncoder for PlaceholderH5 whose class initialiser builds a two-level tag chain
 * and passes it to a_2.b.
 */
package codec;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import tags.FieldTag;

import fieldtags.TagBuilder;

import java.io.IOException;

public final class EncoderA2 implements ObjectEncoder<PlaceholderH5> {
    public static final EncoderA2 INSTANCE = new EncoderA2();

    static {
        // FieldTag(1) goes through HomeNavigationAction.of, then TagBuilder.withTag(2, …), then of
        // again, so tag 2 is outermost.
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.of(DropLocationScreen.class, TagBuilder.withTag(2, HomeNavigationAction.of(DropLocationScreen.class, new FieldTag(1)))));
    }

    @Override
    public void encode(PlaceholderH5 callSite, ObjectEncoderContext objectEncoderContext) throws IOException {
        throw null;
    }
}
