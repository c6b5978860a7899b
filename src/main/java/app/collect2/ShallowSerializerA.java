/*
 * Encoder for ProfileRecord values exposed as INSTANCE; its static block runs once when the class
 * loads.
 */
package app.collect2;

import binding.IndexedBinder;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class ShallowSerializerA implements ObjectEncoder
{
    @Override
    public final void encode(Object v, Object w) throws IOException
    {
        // ClassCastException if v is not a ProfileRecord or w is not an ObjectEncoderContext.
        ProfileRecord r = (ProfileRecord) v;
        ObjectEncoderContext e = (ObjectEncoderContext) w;
        throw null;
    }

    public static final ShallowSerializerA INSTANCE = new ShallowSerializerA();

    static
    {
        // Three levels: indices 2 and 3 around IntProperty(1), each wrapped with
        // AddressType2.class.
        com.fasterxml.jackson.databind.a_2.b(PdfRenderer.a(AddressType2.class, IndexedBinder.a(3, PdfRenderer.a(AddressType2.class, IndexedBinder.a(2, PdfRenderer.a(AddressType2.class, new IntProperty(1)))))));
    }
}
