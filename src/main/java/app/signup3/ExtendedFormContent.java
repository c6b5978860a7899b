/*
 * Stores the ten arguments of VerifyEmailScreenKt.PinInputFive (six InputWrapper values, a view
 * model, two FocusRequester values and a CoroutineScope) and replays that call when invoked with a
 * Composer. The argument order at the call matches the constructor order exactly, so adding or
 * reordering a parameter must be done in both places. Other classes in this package replay
 * PinInputOne, PinInputTwo, PinInputFour and PinInputSix the same way.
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

public final class ExtendedFormContent implements Function2 {
   public final InputWrapper input1;
   public final EmailVerificationViewModel viewState;
   public final FocusRequester focus1;
   public final FocusRequester focus2;
   public final InputWrapper input2;
   public final InputWrapper input3;
   public final InputWrapper input4;
   public final InputWrapper input5;
   public final InputWrapper input6;
   public final CoroutineScope scope;
   public final int changed;

   public ExtendedFormContent(InputWrapper input1, EmailVerificationViewModel viewState, FocusRequester focus1, FocusRequester focus2, InputWrapper input2, InputWrapper input3, InputWrapper input4, InputWrapper input5, InputWrapper input6, CoroutineScope scope, int changed) {
      this.input1 = input1;
      this.viewState = viewState;
      this.focus1 = focus1;
      this.focus2 = focus2;
      this.input2 = input2;
      this.input3 = input3;
      this.input4 = input4;
      this.input5 = input5;
      this.input6 = input6;
      this.scope = scope;
      // Kept for the replay, where it is ORed with 1 before updateChangedFlags; a stored 0 becomes
      // 1.
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      this.invoke((Composer)composer, ((Number)flags).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int flags) {
      VerifyEmailScreenKt.PinInputFive(this.input1, this.viewState, this.focus1, this.focus2, this.input2, this.input3, this.input4, this.input5, this.input6, this.scope, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
   }
}
