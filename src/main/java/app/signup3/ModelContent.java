/*
 * Replays SignUpScreenContentKt.FallbackSignUpDialog with the captured SignUpViewModel whenever
 * invoked with a Composer, returning Unit from the generic entry point.
 */
package app.signup3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.emailverification.SignUpViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModelContent implements Function2 {
   public final SignUpViewModel model;
   public final int changed;

   public ModelContent(SignUpViewModel model, int changed) {
      this.model = model;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      this.invoke((Composer)composer, ((Number)flags).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int flags) {
      // The stored changed bits get bit 0 set before updateChangedFlags; 0 becomes 1, 1 stays 1.
      SignUpScreenContentKt.FallbackSignUpDialog(this.model, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
   }
}
