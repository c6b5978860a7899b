/*
 * A Composer-taking lambda that renders TrackingActivityComposables.EvvaRenButton from a captured
 * title, NavHostController and item list.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitledItemList implements Function2 {
   public final NavHostController navigator;
   public final int flags;
   public final String title;
   public final List items;

   public TitledItemList(final String title, final NavHostController navigator, final List items, final int flags) {
      this.title = title;
      this.navigator = navigator;
      this.items = items;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object rawComposer, Object changed) {
      final Composer composer = (Composer)rawComposer;
      // The arguments go in the order title, navigator, items, which differs from the field
      // declaration order. The captured flags gain bit 0x1, so 4 becomes 5, before
      // updateChangedFlags.
      TrackingActivityComposables.EvvaRenButton(this.title, this.navigator, this.items, composer,  RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
      return (Unit.INSTANCE);
   }
}
