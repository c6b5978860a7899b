/*
 * Encoder for SyleRixWrapper values, used through the INSTANCE singleton.
 */
package app.collect2;

import binding.IndexedBinder;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class DateLabelLambda implements ObjectEncoder
{
    @Override
    public final void encode(Object v, Object w) throws IOException
    {
        // ClassCastException here if v is not a SyleRixWrapper or w is not an
        // ObjectEncoderContext.
        SyleRixWrapper k = (SyleRixWrapper) v;
        ObjectEncoderContext e = (ObjectEncoderContext) w;
        throw null;
    }

    /**
     * Declared before the static block, so it is already set when that block runs.
     */
    public static final DateLabelLambda INSTANCE = new DateLabelLambda();

    static
    {
        // Indices 1, 2 and 3 nest innermost first, each wrapped with AddressType2.class.
        com.fasterxml.jackson.databind.a_2.b(PdfRenderer.a(AddressType2.class, IndexedBinder.a(3, PdfRenderer.a(AddressType2.class, IndexedBinder.a(2, PdfRenderer.a(AddressType2.class, new IntProperty(1)))))));
    }
}
