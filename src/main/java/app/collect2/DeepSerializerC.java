/*
 * Encoder for InvoiceRecord values, with one shared INSTANCE; the deepest chain in this package
 * runs in its static block at class load.
 */
package app.collect2;

import binding.IndexedBinder;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class DeepSerializerC implements ObjectEncoder
{
    @Override
    public final void encode(Object v, Object w) throws IOException
    {
        // Casts pin the Object parameters to InvoiceRecord and ObjectEncoderContext, throwing
        // ClassCastException otherwise.
        InvoiceRecord k = (InvoiceRecord) v;
        ObjectEncoderContext e = (ObjectEncoderContext) w;
        throw null;
    }

    /**
     * Created before the static block runs, since static initializers run in text order.
     */
    public static final DeepSerializerC INSTANCE = new DeepSerializerC();

    static
    {
        // Twelve levels: IntProperty(1) innermost, then indices 2 through 12 outward, each wrapped
        // with AddressType2.class.
        com.fasterxml.jackson.databind.a_2.b(PdfRenderer.a(AddressType2.class, IndexedBinder.a(12, PdfRenderer.a(AddressType2.class, IndexedBinder.a(11, PdfRenderer.a(AddressType2.class, IndexedBinder.a(10, PdfRenderer.a(AddressType2.class, IndexedBinder.a(9, PdfRenderer.a(AddressType2.class, IndexedBinder.a(8, PdfRenderer.a(AddressType2.class, IndexedBinder.a(7, PdfRenderer.a(AddressType2.class, IndexedBinder.a(6, PdfRenderer.a(AddressType2.class, IndexedBinder.a(5, PdfRenderer.a(AddressType2.class, IndexedBinder.a(4, PdfRenderer.a(AddressType2.class, IndexedBinder.a(3, PdfRenderer.a(AddressType2.class, IndexedBinder.a(2, PdfRenderer.a(AddressType2.class, new IntProperty(1)))))))))))))))))))))))));
    }
}
