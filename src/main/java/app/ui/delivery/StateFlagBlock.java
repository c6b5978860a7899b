/*
 * Re-runs AddressCardComposablesKt.ShowAddressCard with a stored view model and enabled flag,
 * using the caller's Composer.
 */
package app.ui.delivery;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.changedelivery.ReturnToSenderViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateFlagBlock implements Function2 {
   public final ReturnToSenderViewModel state;
   public final boolean enabled;
   /**
    * Passed raw as the last argument of ShowAddressCard, after the constant updateChangedFlags(1)
    * mask. It is neither ORed nor remapped.
    */
   public final int flags;

   public StateFlagBlock(ReturnToSenderViewModel state, boolean enabled, int changed, int flags) {
      this.state = state;
      this.enabled = enabled;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Integer)changed).intValue();
      AddressCardComposablesKt.ShowAddressCard(this.state, this.enabled, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
      return Unit.INSTANCE;
   }
}
