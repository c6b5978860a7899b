/*
 * A lambda that takes a Composer and renders TrackingActivityComposables.ActivityDateTime for one
 * Activity at a given index, with a caller-chosen Modifier.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.galberio.mobile.android.tracking.trackingdetails.model.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActivityModifierRow implements Function2 {
   public final Modifier modifier;
   public final int flags;
   public final Activity activity;
   public final int index;

   public ActivityModifierRow(final Activity activity, final int index, final Modifier modifier, final int flags) {
      this.activity = activity;
      this.index = index;
      this.modifier = modifier;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object rawComposer, Object changed) {
      final Composer composer = (Composer)rawComposer;
      // flags | 0x1 sets the lowest changed-flag bit, which Compose reads as a forced call, before
      // updateChangedFlags adjusts the value; captured flags 0 reach it as 1.
      TrackingActivityComposables.ActivityDateTime(this.activity, this.index, this.modifier, composer,  RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
      return (Unit.INSTANCE);
   }
}
