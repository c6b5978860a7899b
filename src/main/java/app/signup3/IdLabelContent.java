/*
 * Replays PrivacyScreensKt.CaliforniaPrivacyRights with the captured account id and label when
 * invoked with a Composer.
 */
package app.signup3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IdLabelContent implements Function2 {
   public final long accountId;
   public final String label;

   /**
    * Parameter order differs from the call: the label comes first here but second in the replayed
    * call.
    */
   public IdLabelContent(String label, long accountId, int changed) {
      this.accountId = accountId;
      this.label = label;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      this.invoke((Composer)composer, ((Number)flags).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int flags) {
      // Flags are the constant updateChangedFlags(1).
      PrivacyScreensKt.CaliforniaPrivacyRights(this.accountId, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(1));
   }
}
