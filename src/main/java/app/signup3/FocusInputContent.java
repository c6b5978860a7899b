/*
 * Replays SignUpScreenContentKt.UserIdField with the captured focus requester, input and view
 * model each time it is invoked with a Composer.
 */
package app.signup3;

import com.galberio.mobile.android.core.model.InputWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import app.emailverification.SignUpViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FocusInputContent implements Function2 {
   public final FocusRequester focusRequester;
   public final InputWrapper input;
   public final SignUpViewModel model;

   public FocusInputContent(FocusRequester focusRequester, InputWrapper input, SignUpViewModel model, int changed) {
      this.focusRequester = focusRequester;
      this.input = input;
      this.model = model;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // Bridges the erased Function2 signature to the typed overload; a second argument that is
      // not a Number throws ClassCastException.
      this.invoke((Composer)composer, ((Number)flags).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int flags) {
      // The flags argument to UserIdField is always updateChangedFlags(7), a constant.
      SignUpScreenContentKt.UserIdField(this.focusRequester, this.input, this.model, composer, RecomposeScopeImplKt.updateChangedFlags(7));
   }
}
