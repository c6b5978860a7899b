/*
 * Singleton ObjectEncoder for PlaceholderK5 whose class initialiser builds the longest tag chain
 * here, eleven levels with tags 11 down to 1, and passes it to a_2.b once during class loading.
 */
package codec;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import tags.FieldTag;

import fieldtags.TagBuilder;

import java.io.IOException;

public final class EncoderD2 implements ObjectEncoder<PlaceholderK5> {
    /**
     * Static initialisers run in source order, so INSTANCE exists before the block below runs.
     */
    public static final EncoderD2 INSTANCE = new EncoderD2();

    static {
        // Read it from the innermost line outward: FieldTag(1) goes through
        // HomeNavigationAction.of with DropLocationScreen.class, that result goes to
        // TagBuilder.withTag(2, …), and the pair repeats up to withTag(11, …), with a final of on
        // the outside. Adding a field means adding one more of/withTag pair at the top.
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.of(DropLocationScreen.class,
                TagBuilder.withTag(11, HomeNavigationAction.of(DropLocationScreen.class,
                TagBuilder.withTag(10, HomeNavigationAction.of(DropLocationScreen.class,
                TagBuilder.withTag(9, HomeNavigationAction.of(DropLocationScreen.class,
                TagBuilder.withTag(8, HomeNavigationAction.of(DropLocationScreen.class,
                TagBuilder.withTag(7, HomeNavigationAction.of(DropLocationScreen.class,
                TagBuilder.withTag(6, HomeNavigationAction.of(DropLocationScreen.class,
                TagBuilder.withTag(5, HomeNavigationAction.of(DropLocationScreen.class,
                TagBuilder.withTag(4, HomeNavigationAction.of(DropLocationScreen.class,
                TagBuilder.withTag(3, HomeNavigationAction.of(DropLocationScreen.class,
                TagBuilder.withTag(2, HomeNavigationAction.of(DropLocationScreen.class, new FieldTag(1)
                ))))))))))))))))))))));
    }

    @Override
    public void encode(PlaceholderK5 metrics, ObjectEncoderContext objectEncoderContext) throws IOException {
        throw null;
    }
}
