/*
 * Singleton ObjectEncoder for MapComposables2. Its static block, run once on class initialization,
 * passes a_2.b nested DropLocationScreen bindings, tagged by FieldTag.wrap with 12 down to 2 from
 * the outside in, around a ScreenContentKt built with 1.
 */
package codec;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;
import tags.FieldTag;

public final class SchemaEncoderL4 implements ObjectEncoder {
    /**
     * Static initializers run in textual order, so INSTANCE exists before the static block below
     * runs.
     */
    public static final SchemaEncoderL4 INSTANCE = new SchemaEncoderL4();

    static {
        // Java evaluates arguments first, so the innermost ScreenContentKt and the wrap of 2 are
        // built before the wrap of 12.
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.bind(DropLocationScreen.class,
                FieldTag.wrap(12, HomeNavigationAction.bind(DropLocationScreen.class,
                FieldTag.wrap(11, HomeNavigationAction.bind(DropLocationScreen.class,
                FieldTag.wrap(10, HomeNavigationAction.bind(DropLocationScreen.class,
                FieldTag.wrap(9, HomeNavigationAction.bind(DropLocationScreen.class,
                FieldTag.wrap(8, HomeNavigationAction.bind(DropLocationScreen.class,
                FieldTag.wrap(7, HomeNavigationAction.bind(DropLocationScreen.class,
                FieldTag.wrap(6, HomeNavigationAction.bind(DropLocationScreen.class,
                FieldTag.wrap(5, HomeNavigationAction.bind(DropLocationScreen.class,
                FieldTag.wrap(4, HomeNavigationAction.bind(DropLocationScreen.class,
                FieldTag.wrap(3, HomeNavigationAction.bind(DropLocationScreen.class,
                FieldTag.wrap(2, HomeNavigationAction.bind(DropLocationScreen.class, new ScreenContentKt(1)))))))))))))))))))))))));
    }

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        // Other argument types fail these casts with ClassCastException.
        MapComposables2 mapComposables2 = (MapComposables2) o;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o1;
        throw null;
    }
}
