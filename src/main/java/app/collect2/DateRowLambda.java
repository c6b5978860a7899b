/*
 * Encoder for PhoneFieldWrapper values, shared through INSTANCE, with a static block that runs
 * once at class load.
 */
package app.collect2;

import binding.IndexedBinder;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class DateRowLambda implements ObjectEncoder
{
    @Override
    public final void encode(Object v, Object w) throws IOException
    {
        // Both casts check the argument types; a mismatch raises ClassCastException.
        PhoneFieldWrapper k = (PhoneFieldWrapper) v;
        ObjectEncoderContext e = (ObjectEncoderContext) w;
        throw null;
    }

    public static final DateRowLambda INSTANCE = new DateRowLambda();

    static
    {
        // Five levels, from IntProperty(1) out through indices 2 to 5, each wrapped with
        // AddressType2.class.
        com.fasterxml.jackson.databind.a_2.b(PdfRenderer.a(AddressType2.class, IndexedBinder.a(5, PdfRenderer.a(AddressType2.class, IndexedBinder.a(4, PdfRenderer.a(AddressType2.class, IndexedBinder.a(3, PdfRenderer.a(AddressType2.class, IndexedBinder.a(2, PdfRenderer.a(AddressType2.class, new IntProperty(1)))))))))));
    }
}
