package codec;

import java.io.IOException;

public final class EncoderC2 implements Pb.d_2<PlaceholderJ5> {
    public static final EncoderC2 INSTANCE = new EncoderC2();

    static {
        // Runs once at class initialization, with a single field tag, 1.
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.of(DropLocationScreen.class, new FieldTag(1)));
    }

    @Override
    public void a(PlaceholderJ5 callSite, Pb.e_2 objectEncoderContext) throws IOException {
        throw null;
    }
}
