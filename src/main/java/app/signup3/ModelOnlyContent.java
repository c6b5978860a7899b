/*
 * Replays PrivacyScreensKt.ConsentOptionSection with the captured SignUpViewModel whenever invoked
 * with a Composer.
 */
package app.signup3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.emailverification.SignUpViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModelOnlyContent implements Function2 {
   public final SignUpViewModel model;

   public ModelOnlyContent(SignUpViewModel model, int changed) {
      this.model = model;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // Unboxes flags; a null or non-Number value throws.
      this.invoke((Composer)composer, ((Number)flags).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int flags) {
      // Flags are always updateChangedFlags(1), independent of any stored state, so every replay
      // passes the same value.
      PrivacyScreensKt.ConsentOptionSection(this.model, composer, RecomposeScopeImplKt.updateChangedFlags(1));
   }
}
