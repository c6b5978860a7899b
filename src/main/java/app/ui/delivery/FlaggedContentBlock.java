/*
 * Re-runs AddressFormFieldsKt.UsStateField for one RequesterInfoField, using a Composer given at
 * call time.
 */
package app.ui.delivery;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.address.model2.RequesterInfoField;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlaggedContentBlock implements Function2 {
   public final RequesterInfoField content;
   /**
    * The base change mask. invoke ORs in 1 before calling updateChangedFlags, so 0 becomes 1 and 6
    * becomes 7.
    */
   public final int flags;

   public FlaggedContentBlock(RequesterInfoField content, int flags) {
      this.content = content;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Integer)changed).intValue();
      AddressFormFieldsKt.UsStateField(this.content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
      return Unit.INSTANCE;
   }
}
