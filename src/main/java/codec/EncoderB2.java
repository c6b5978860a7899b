package codec;

import java.io.IOException;

public final class EncoderB2 implements Pb.d_2<KeyHolderI5> {
    public static final EncoderB2 INSTANCE = new EncoderB2();

    static {
        // Runs once at class initialization, with a single field tag, 1.
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.of(DropLocationScreen.class, new FieldTag(1)));
    }

    @Override
    public void a(KeyHolderI5 placeholderI5, Pb.e_2 objectEncoderContext) throws IOException {
        throw null;
    }
}
