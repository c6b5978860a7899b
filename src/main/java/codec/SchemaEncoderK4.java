/*
 * Singleton ObjectEncoder for PayloadK4. Its static block, run once on class initialization,
 * passes a_2.b nested DropLocationScreen bindings, tagged by FieldTag.wrap with 7 down to 2 from
 * the outside in, around a ScreenContentKt built with 1.
 */
package codec;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;
import tags.FieldTag;

public final class SchemaEncoderK4 implements ObjectEncoder {
    public static final SchemaEncoderK4 INSTANCE = new SchemaEncoderK4();

    static {
        // Java evaluates arguments first, so the innermost ScreenContentKt and the wrap of 2 are
        // built before the wrap of 7.
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.bind(DropLocationScreen.class,
                FieldTag.wrap(7, HomeNavigationAction.bind(DropLocationScreen.class,
                FieldTag.wrap(6, HomeNavigationAction.bind(DropLocationScreen.class,
                FieldTag.wrap(5, HomeNavigationAction.bind(DropLocationScreen.class,
                FieldTag.wrap(4, HomeNavigationAction.bind(DropLocationScreen.class,
                FieldTag.wrap(3, HomeNavigationAction.bind(DropLocationScreen.class,
                FieldTag.wrap(2, HomeNavigationAction.bind(DropLocationScreen.class, new ScreenContentKt(1)))))))))))))));
    }

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        PayloadK4 payload = (PayloadK4) o;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o1;
        throw null;
    }
}
