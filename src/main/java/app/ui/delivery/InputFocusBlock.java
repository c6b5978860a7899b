/*
 * Re-runs ChangeDeliveryReturnKt.AddressTextField with a stored input wrapper, FocusRequester and
 * change callback, taking the Composer from the caller.
 */
package app.ui.delivery;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.core.model.InputWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InputFocusBlock implements Function2 {
   public final InputWrapper input;
   public final FocusRequester focusState;
   /**
    * Handed to AddressTextField unchanged; this block never invokes it.
    */
   public final Function1 onChange;

   public InputFocusBlock(InputWrapper input, FocusRequester focusState, Function1 onChange, int changed) {
      this.input = input;
      this.focusState = focusState;
      this.onChange = onChange;
   }

   /**
    * The mask is the fixed value 49 passed through updateChangedFlags. It does not depend on the
    * constructor's changed argument or on the one given here.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Integer)changed).intValue();
      ChangeDeliveryReturnKt.AddressTextField(this.input, this.focusState, this.onChange, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(49));
      return Unit.INSTANCE;
   }
}
