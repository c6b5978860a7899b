/*
 * A Composer-taking lambda that renders TrackingDetailsScreen.showDetailRow for the captured
 * tracking view model and label text.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.tracking.dco.TrackingDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedLabel implements Function2 {
   public final String label;
   public final int flags;
   public final TrackingDetailsViewModel theme;

   public ThemedLabel(final TrackingDetailsViewModel theme, final String label, final int flags) {
      this.theme = theme;
      this.label = label;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object rawComposer, Object changed) {
      final Composer composer = (Composer)rawComposer;
      // flags | 0x1 sets the forced bit and leaves the higher bits as they are, so flags 8 reaches
      // updateChangedFlags as 9.
      TrackingDetailsScreen.showDetailRow(this.theme, this.label, composer,  RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
      return (Unit.INSTANCE);
   }
}
