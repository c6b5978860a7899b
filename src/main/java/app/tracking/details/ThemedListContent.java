/*
 * A Composer-taking lambda that renders ButtonRenderers.titleContent from the captured tracking
 * view model and NavController.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import app.tracking.dco.TrackingDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedListContent implements Function2 {
   public final TrackingDetailsViewModel theme;
   public final int flags;
   public final NavController listState;

   public ThemedListContent(final TrackingDetailsViewModel theme, final NavController listState, final int flags) {
      this.theme = theme;
      this.listState = listState;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object rawComposer, Object changed) {
      final Composer composer = (Composer)rawComposer;
      // listState holds a NavController and goes on as the second argument. flags gains bit 0x1,
      // so 2 becomes 3, before updateChangedFlags.
      ButtonRenderers.titleContent(this.theme, this.listState, composer,  RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
      return (Unit.INSTANCE);
   }
}
