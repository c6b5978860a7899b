/*
 * Encoder for EncodableRecord values shared via INSTANCE, with a static block that runs once per
 * class load.
 */
package app.collect2;

import binding.IndexedBinder;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class ShallowSerializerB implements ObjectEncoder
{
    @Override
    public final void encode(Object v, Object w) throws IOException
    {
        // Wrong argument types fail here with ClassCastException.
        EncodableRecord k = (EncodableRecord) v;
        ObjectEncoderContext e = (ObjectEncoderContext) w;
        throw null;
    }

    public static final ShallowSerializerB INSTANCE = new ShallowSerializerB();

    static
    {
        // Two levels: index 2 wrapping IntProperty(1), each with AddressType2.class.
        com.fasterxml.jackson.databind.a_2.b(PdfRenderer.a(AddressType2.class, IndexedBinder.a(2, PdfRenderer.a(AddressType2.class, new IntProperty(1)))));
    }
}
