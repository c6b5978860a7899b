/*
 * A Composer-taking lambda that renders ButtonRenderers.stateContent for one captured
 * MutableState.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScrollStateContent implements Function2 {
   public final MutableState scrollState;

   public ScrollStateContent(final MutableState scrollState, final int flags) {
      this.scrollState = scrollState;
   }

   @Override
   public final Object invoke(Object rawComposer, Object changed) {
      final Composer composer = (Composer)rawComposer;
      // The changed flags are always updateChangedFlags(1), only the forced bit, so every instance
      // sends the same value.
      ButtonRenderers.stateContent(this.scrollState, composer,  RecomposeScopeImplKt.updateChangedFlags(1));
      return (Unit.INSTANCE);
   }
}
