/*
 * Singleton ObjectEncoder for ShipmentTab. Its static block, run once on class initialization,
 * passes a_2.b a DropLocationScreen binding whose FieldTag.wrap of 2 encloses a ScreenContentKt
 * built with 1.
 */
package codec;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;
import tags.FieldTag;

public final class SchemaEncoderH3 implements ObjectEncoder {
    public static final SchemaEncoderH3 INSTANCE = new SchemaEncoderH3();

    static {
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.bind(DropLocationScreen.class,
                FieldTag.wrap(2, HomeNavigationAction.bind(DropLocationScreen.class, new ScreenContentKt(1)))));
    }

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        // Other argument types fail these casts with ClassCastException.
        ShipmentTab shipmentTab = (ShipmentTab) o;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o1;
        throw null;
    }
}
