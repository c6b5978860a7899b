/*
 * Re-runs ClaimDocumentsScreen.showContentState for the captured FieldStringBuilder state, using
 * the Composer it receives.
 */
package app.claims.documentviewer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import claims.document.FieldStringBuilder;

public final class StateSectionLambda implements Function2 {
   public final FieldStringBuilder state;

   public StateSectionLambda(FieldStringBuilder state, int flags) {
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Flags come from the constant 1 only, forcing the content-state section to compose again
      // even when the captured state object is the same one as before.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      ClaimDocumentsScreen.showContentState(this.state, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
