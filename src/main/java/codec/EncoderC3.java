package codec;

import fieldtags.TagBuilder;

import java.io.IOException;

public final class EncoderC3 implements Pb.d_2<PlaceholderM6> {
    public static final EncoderC3 INSTANCE = new EncoderC3();

    static {
        // Runs once at class initialization; tag 1 is innermost and tag 2 wraps it.
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.of(DropLocationScreen.class, TagBuilder.withTag(2, HomeNavigationAction.of(DropLocationScreen.class, new FieldTag(1)))));
    }

    @Override
    public void a(PlaceholderM6 app, Pb.e_2 objectEncoderContext) throws IOException {
        throw null;
    }
}
