/*
 * Replays SignUpScreenContentKt.AnimatedUserIdError with the captured view model and input
 * whenever invoked with a Composer, passing the stored changed bits with bit 0 set through
 * updateChangedFlags.
 */
package app.signup3;

import com.galberio.mobile.android.core.model.InputWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.emailverification.SignUpViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class InputContent implements Function2 {
   public final InputWrapper input;
   public final SignUpViewModel model;
   public final int changed;

   /**
    * The model comes first here and at the call; InputModelContent has the same shape but replays
    * AnimatedEmailError.
    */
   public InputContent(SignUpViewModel model, InputWrapper input, int changed) {
      this.model = model;
      this.input = input;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      this.invoke((Composer)composer, ((Number)flags).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int flags) {
      SignUpScreenContentKt.AnimatedUserIdError(this.model, this.input, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
   }
}
