/*
 * A Composer-taking lambda that renders TrackingActivityComposables.ActivityList for the captured
 * tracking view model and NavHostController.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import app.tracking.dco.TrackingDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedNavigatorContent implements Function2 {
   public final TrackingDetailsViewModel theme;
   public final NavHostController navigator;
   public final int flags;

   public ThemedNavigatorContent(final TrackingDetailsViewModel theme, final NavHostController navigator, final int flags) {
      this.theme = theme;
      this.navigator = navigator;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object rawComposer, Object changed) {
      final Composer composer = (Composer)rawComposer;
      // The view model comes first and the navigator second, matching ActivityList's parameters.
      // The captured flags gain bit 0x1, so 6 becomes 7, before updateChangedFlags.
      TrackingActivityComposables.ActivityList(this.theme, this.navigator, composer,  RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
      return (Unit.INSTANCE);
   }
}
