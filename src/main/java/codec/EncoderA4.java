package codec;

import java.io.IOException;

public final class EncoderA4 implements Pb.d_2<KeyHolderK7> {
    public static final EncoderA4 INSTANCE = new EncoderA4();

    static {
        // Runs once at class initialization, with a single field tag, 1.
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.of(DropLocationScreen.class, new FieldTag(1)));
    }

    @Override
    public void a(KeyHolderK7 methodSet, Pb.e_2 objectEncoderContext) throws IOException {
        throw null;
    }
}
