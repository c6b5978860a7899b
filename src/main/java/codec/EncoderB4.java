package codec;

import fieldtags.TagBuilder;

import java.io.IOException;

public final class EncoderB4 implements Pb.d_2<PlaceholderL7> {
    public static final EncoderB4 INSTANCE = new EncoderB4();

    static {
        // Runs once at class initialization; tag 1 is innermost and tag 2 wraps it.
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.of(DropLocationScreen.class, TagBuilder.withTag(2, HomeNavigationAction.of(DropLocationScreen.class, new FieldTag(1)))));
    }

    @Override
    public void a(PlaceholderL7 positionReporter, Pb.e_2 objectEncoderContext) throws IOException {
        throw null;
    }
}
