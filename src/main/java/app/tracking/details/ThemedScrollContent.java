/*
 * A Composer-taking lambda that renders ButtonRenderers.contentWithState for the captured tracking
 * view model and MutableState.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import app.tracking.dco.TrackingDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedScrollContent implements Function2 {
   public final MutableState scrollState;
   public final TrackingDetailsViewModel theme;
   public final int flags;

   public ThemedScrollContent(final TrackingDetailsViewModel theme, final MutableState scrollState, final int flags) {
      this.theme = theme;
      this.scrollState = scrollState;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object rawComposer, Object changed) {
      final Composer composer = (Composer)rawComposer;
      // The MutableState is passed as the object itself, not its current value. The captured flags
      // gain bit 0x1, so 0 becomes 1, before updateChangedFlags.
      ButtonRenderers.contentWithState(this.theme, this.scrollState, composer,  RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
      return (Unit.INSTANCE);
   }
}
