/*
 * Re-runs ViewDocumentsScreenKt.InfoRow for one captured label and value pair, using the Composer
 * it is given.
 */
package app.claims.documentviewer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringPairLambda implements Function2 {
   public final String label;
   public final String value;

   public StringPairLambda(int flags, String label, String value) {
      this.label = label;
      this.value = value;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The row is called with only the low bit set, so it runs even when label and value are
      // unchanged.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      ViewDocumentsScreenKt.InfoRow(this.label, this.value, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
