/*
 * A Composer-taking lambda that renders TrackingDetailsScreen.showTrackingNumberRow for the
 * captured tracking view model.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.tracking.dco.TrackingDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedFlagContent implements Function2 {
   public final int flags;
   public final TrackingDetailsViewModel theme;

   public ThemedFlagContent(final TrackingDetailsViewModel theme, final int flags) {
      this.theme = theme;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object rawComposer, Object changed) {
      final Composer composer = (Composer)rawComposer;
      // The captured flags gain bit 0x1 before updateChangedFlags, so flags 0 becomes 1 and flags
      // 4 becomes 5.
      TrackingDetailsScreen.showTrackingNumberRow(this.theme, composer,  RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
      return (Unit.INSTANCE);
   }
}
