/*
 * Replays ChangeDeliveryReturnKt.SubmitButton for a ReturnToSenderViewModel and a button text with
 * a Composer given at call time. The change mask is built from the constant 1, so neither changed
 * value affects it.
 */
package app.ui.delivery;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.changedelivery.ReturnToSenderViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateTextBlock implements Function2 {
   public final ReturnToSenderViewModel state;
   public final String text;

   public StateTextBlock(ReturnToSenderViewModel state, String text, int changed) {
      this.state = state;
      this.text = text;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Integer)changed).intValue();
      ChangeDeliveryReturnKt.SubmitButton(this.state, this.text, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }
}
