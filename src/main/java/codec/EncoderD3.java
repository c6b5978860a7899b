/*
 * Singleton ObjectEncoder for PlaceholderN6 whose class initialiser builds a two-level tag chain
 * and passes it to a_2.b.
 */
package codec;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import tags.FieldTag;

import fieldtags.TagBuilder;

import java.io.IOException;

public final class EncoderD3 implements ObjectEncoder<PlaceholderN6> {
    public static final EncoderD3 INSTANCE = new EncoderD3();

    static {
        // FieldTag(1) goes through HomeNavigationAction.of, then TagBuilder.withTag(2, …), then of
        // again, so tag 2 is outermost.
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.of(DropLocationScreen.class, TagBuilder.withTag(2, HomeNavigationAction.of(DropLocationScreen.class, new FieldTag(1)))));
    }

    @Override
    public void encode(PlaceholderN6 accessibilityCanvas, ObjectEncoderContext objectEncoderContext) throws IOException {
        throw null;
    }
}
