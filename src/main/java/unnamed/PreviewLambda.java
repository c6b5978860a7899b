/*
 * Calls ComposeComponentsKt.LoadingIndicator with the Composer and flags from
 * updateChangedFlags(1). Nothing is captured, and changedArg must be a Number for the cast to
 * succeed.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewLambda implements Function2 {
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      ComposeComponentsKt.LoadingIndicator(composer, flags);
      return Unit.INSTANCE;
   }
}
