/*
 * Re-runs ViewDocumentsScreenKt.ClaimInfoHeader with the captured title, label and value, in that
 * order, using the Composer passed to invoke.
 */
package app.claims.documentviewer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextRowLambda implements Function2 {
   public final String title;
   public final String label;
   public final String value;

   public TextRowLambda(String title, String label, String value, int flags) {
      this.title = title;
      this.label = label;
      this.value = value;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Setting just the low bit makes the header run again whether or not the three strings
      // changed.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      ViewDocumentsScreenKt.ClaimInfoHeader(this.title, this.label, this.value, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
