/*
 * Re-runs ProfileScreenKt.ProfileDetailRow with the captured title, label and value, in that
 * order, using the Composer passed to invoke.
 */
package app.deleteprofile;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileTextLambda implements Function2 {
   public final String title;
   public final String label;
   public final String value;

   public ProfileTextLambda(String title, String label, String value, int flags) {
      this.title = title;
      this.label = label;
      this.value = value;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The constant 1 sets the force bit, so the row composes again even if its three strings are
      // equal.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      ProfileScreenKt.ProfileDetailRow(this.title, this.label, this.value, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
