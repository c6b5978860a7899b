/*
 * Replays SignUpScreenContentKt.SignUpForm with four captured InputWrapper values and a
 * SignUpViewModel each time it is invoked with a Composer. Two integers travel with it: changed,
 * which is ORed with 1 and passed through updateChangedFlags, and defaults, which is forwarded as
 * the final argument untouched.
 */
package app.signup3;

import com.galberio.mobile.android.core.model.InputWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.emailverification.SignUpViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FourInputContent implements Function2 {
   public final InputWrapper inputA;
   public final InputWrapper inputB;
   public final InputWrapper inputC;
   public final InputWrapper inputD;
   public final SignUpViewModel model;
   public final int changed;
   /**
    * Forwarded as is; unlike changed it is never combined with other bits, so a stored 0 arrives
    * as 0.
    */
   public final int defaults;

   public FourInputContent(InputWrapper inputA, InputWrapper inputB, InputWrapper inputC, InputWrapper inputD, SignUpViewModel model, int changed, int defaults) {
      this.inputA = inputA;
      this.inputB = inputB;
      this.inputC = inputC;
      this.inputD = inputD;
      this.model = model;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      this.invoke((Composer)composer, ((Number)flags).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int flags) {
      SignUpScreenContentKt.SignUpForm(this.inputA, this.inputB, this.inputC, this.inputD, this.model, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
   }
}
