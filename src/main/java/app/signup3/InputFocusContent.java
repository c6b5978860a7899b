/*
 * Replays VerifyEmailScreenKt.PinInputSix with one InputWrapper, the view model, a single
 * FocusRequester and the coroutine scope whenever invoked with a Composer. Unlike the PinInputOne,
 * PinInputTwo, PinInputFour and PinInputFive wrappers, it carries one input and one focus
 * requester rather than six and two.
 */
package app.signup3;

import com.galberio.mobile.android.core.model.InputWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import kotlinx.coroutines.CoroutineScope;

import app.emailverification.EmailVerificationViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class InputFocusContent implements Function2 {
   public final InputWrapper input;
   public final EmailVerificationViewModel viewState;
   public final FocusRequester focus;
   public final CoroutineScope scope;
   /**
    * ORed with 1 at the replay; a stored 8 becomes 9 before updateChangedFlags.
    */
   public final int changed;

   public InputFocusContent(InputWrapper input, EmailVerificationViewModel viewState, FocusRequester focus, CoroutineScope scope, int changed) {
      this.input = input;
      this.viewState = viewState;
      this.focus = focus;
      this.scope = scope;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      this.invoke((Composer)composer, ((Number)flags).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int flags) {
      VerifyEmailScreenKt.PinInputSix(this.input, this.viewState, this.focus, this.scope, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
   }
}
