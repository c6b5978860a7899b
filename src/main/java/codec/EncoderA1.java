/*
 * Singleton ObjectEncoder for ComposableFunctions whose class initialiser builds a six-level tag
 * chain, tags 6 down to 1, and passes it to a_2.b.
 */
package codec;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import tags.FieldTag;

import fieldtags.TagBuilder;

import java.io.IOException;

public final class EncoderA1 implements ObjectEncoder<ComposableFunctions> {
    /**
     * Static initialisers run in source order, so INSTANCE exists before the block below runs.
     */
    public static final EncoderA1 INSTANCE = new EncoderA1();

    static {
        // Built inside out: FieldTag(1) goes through HomeNavigationAction.of with
        // DropLocationScreen.class, and each result goes to TagBuilder.withTag with the next
        // number, 2 up to 6, then through of again.
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.of(DropLocationScreen.class, TagBuilder.withTag(6, HomeNavigationAction.of(DropLocationScreen.class, TagBuilder.withTag(5, HomeNavigationAction.of(DropLocationScreen.class, TagBuilder.withTag(4, HomeNavigationAction.of(DropLocationScreen.class, TagBuilder.withTag(3, HomeNavigationAction.of(DropLocationScreen.class, TagBuilder.withTag(2, HomeNavigationAction.of(DropLocationScreen.class, new FieldTag(1)))))))))))));
    }

    @Override
    public void encode(ComposableFunctions timeSource2, ObjectEncoderContext objectEncoderContext) throws IOException {
        throw null;
    }
}
