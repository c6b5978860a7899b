/*
 * Encoder for ComposableHelpersKt values, shared through INSTANCE; class loading also runs the
 * static block below once.
 */
package app.collect2;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class CardBackgroundContent implements ObjectEncoder
{
    @Override
    public final void encode(Object v, Object w) throws IOException
    {
        // Casting fails with ClassCastException if either argument has another type.
        ComposableHelpersKt k = (ComposableHelpersKt) v;
        ObjectEncoderContext e = (ObjectEncoderContext) w;
        throw null;
    }

    public static final CardBackgroundContent INSTANCE = new CardBackgroundContent();

    static
    {
        // Only one level here: IntProperty(1) wrapped once with AddressType2.class.
        com.fasterxml.jackson.databind.a_2.b(PdfRenderer.a(AddressType2.class, new IntProperty(1)));
    }
}
