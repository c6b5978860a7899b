/*
 * Singleton encoder for BillingAddressExtractor values; class initialization hands a six-level
 * FieldProperties chain to a_2.b, and encode casts its two arguments.
 */
package app.collect2;

import descriptors.TaggedProperty;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class TypeBinderV0 implements ObjectEncoder {
   /**
    * Created before the static block runs, because static initializers execute in textual order.
    */
   public static final TypeBinderV0 INSTANCE = new TypeBinderV0();

   static {
      // Reading inward, TaggedProperty tags fall from 6 to 2 and end at FieldTag(1), with every
      // level keyed by FieldAnnotation.
      com.fasterxml.jackson.databind.a_2.b(
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(6,
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(5,
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(4,
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(3,
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(2,
            FieldProperties.of(FieldAnnotation.class, new FieldTag(1)))))))))))));
   }

      public TypeBinderV0() {
            }

   @Override
   public final void encode(Object obj, Object obj2) throws IOException {
      BillingAddressExtractor generateContentRequest = (BillingAddressExtractor) obj;
      ObjectEncoderContext context = (ObjectEncoderContext) obj2;
      throw null;
   }
}
