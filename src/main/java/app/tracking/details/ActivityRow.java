/*
 * Renders one activity row through a lambda that takes a Composer. Every captured value goes to
 * TrackingActivityComposables.ActivityRow in the constructor's order: the Activity and its index,
 * a label, a navigation controller, the icon and enabled switches, and an item list.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.tracking.trackingdetails.model.Activity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActivityRow implements Function2 {
   public final String label;
   public final List items;
   public final NavHostController navigator;
   public final boolean showIcon;
   public final int flags;
   public final int index;
   public final Activity activity;
   public final boolean enabled;

   public ActivityRow(final Activity activity, final int index, final String label, final NavHostController navigator, final boolean showIcon, final boolean enabled, final List items, final int flags) {
      this.activity = activity;
      this.index = index;
      this.label = label;
      this.navigator = navigator;
      this.showIcon = showIcon;
      this.enabled = enabled;
      this.items = items;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object rawComposer, Object changed) {
      final Composer composer = (Composer)rawComposer;
      // The two booleans sit next to each other, so swapping showIcon and enabled would still
      // compile. Bit 0x1 is OR-ed into the captured flags, so flags 6 reaches updateChangedFlags
      // as 7.
      TrackingActivityComposables.ActivityRow(this.activity, this.index, this.label, this.navigator, this.showIcon, this.enabled, this.items, composer,  RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
      return (Unit.INSTANCE);
   }
}
