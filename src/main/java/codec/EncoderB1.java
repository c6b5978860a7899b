package codec;

import fieldtags.TagBuilder;

import java.io.IOException;

public final class EncoderB1 implements Pb.d_2<PlaceholderI0> {
    public static final EncoderB1 INSTANCE = new EncoderB1();

    static {
        // Runs once at class initialization; FieldTag(1) is innermost, wrapped by tags 2 and then
        // 3.
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.of(DropLocationScreen.class, TagBuilder.withTag(3, HomeNavigationAction.of(DropLocationScreen.class, TagBuilder.withTag(2, HomeNavigationAction.of(DropLocationScreen.class, new FieldTag(1)))))));
    }

    @Override
    public void a(PlaceholderI0 screenFramePresenter, Pb.e_2 objectEncoderContext) throws IOException {
        throw null;
    }
}
