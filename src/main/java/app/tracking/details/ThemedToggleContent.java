/*
 * A Composer-taking lambda that renders TrackingDetailsScreen.showPackageTypeContent for the
 * captured tracking view model and an enabled switch.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.tracking.dco.TrackingDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedToggleContent implements Function2 {
   public final int flags;
   public final boolean enabled;
   public final TrackingDetailsViewModel theme;

   public ThemedToggleContent(final TrackingDetailsViewModel theme, final boolean enabled, final int flags) {
      this.theme = theme;
      this.enabled = enabled;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object rawComposer, Object changed) {
      final Composer composer = (Composer)rawComposer;
      // enabled is passed as captured at construction. The flags gain bit 0x1, so 2 becomes 3,
      // before updateChangedFlags.
      TrackingDetailsScreen.showPackageTypeContent(this.theme, this.enabled, composer,  RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
      return (Unit.INSTANCE);
   }
}
