/*
 * Calls ContactPlaceholder.ContactPlaceholderContent with the given Composer when invoked, and
 * holds no state of its own.
 */
package app.hub.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewLambda implements Function2 {
   public PreviewLambda() {
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The flags are updateChangedFlags(1), independent of the changed argument received.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      ContactPlaceholder.ContactPlaceholderContent(composer, flags);
      return Unit.INSTANCE;
   }
}
