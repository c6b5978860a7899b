/*
 * Singleton ObjectEncoder for ProfileUpdateCoroutine whose class initialiser builds a four-level
 * tag chain, tags 4 down to 1, and passes it to a_2.b.
 */
package codec;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import tags.FieldTag;

import fieldtags.TagBuilder;

import java.io.IOException;

public final class EncoderC1 implements ObjectEncoder<ProfileUpdateCoroutine> {
    public static final EncoderC1 INSTANCE = new EncoderC1();

    static {
        // Built inside out from FieldTag(1): each result goes through HomeNavigationAction.of with
        // DropLocationScreen.class, then TagBuilder.withTag with the next number, 2, 3 and finally
        // 4.
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.of(DropLocationScreen.class, TagBuilder.withTag(4, HomeNavigationAction.of(DropLocationScreen.class, TagBuilder.withTag(3, HomeNavigationAction.of(DropLocationScreen.class, TagBuilder.withTag(2, HomeNavigationAction.of(DropLocationScreen.class, new FieldTag(1)))))))));
    }

    @Override
    public void encode(ProfileUpdateCoroutine homeNavigationTarget, ObjectEncoderContext objectEncoderContext) throws IOException {
        throw null;
    }
}
