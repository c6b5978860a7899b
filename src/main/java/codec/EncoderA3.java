package codec;

import java.io.IOException;

public final class EncoderA3 implements Pb.d_2<PlaceholderK6> {
    public static final EncoderA3 INSTANCE = new EncoderA3();

    static {
        // Runs once at class initialization, with a single field tag, 1.
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.of(DropLocationScreen.class, new FieldTag(1)));
    }

    @Override
    public void a(PlaceholderK6 dataSubscription, Pb.e_2 objectEncoderContext) throws IOException {
        throw null;
    }
}
