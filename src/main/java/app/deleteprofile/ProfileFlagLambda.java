/*
 * Re-runs DeleteProfileScreenKt.DeleteConfirmationText with the captured enabled flag and the
 * Composer it receives.
 */
package app.deleteprofile;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileFlagLambda implements Function2 {
   public final boolean enabled;

   public ProfileFlagLambda(boolean enabled, int flags) {
      this.enabled = enabled;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The force bit alone is passed, so the text runs again even when enabled is unchanged.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      DeleteProfileScreenKt.DeleteConfirmationText(this.enabled, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
