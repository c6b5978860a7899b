/*
 * A Composer-taking lambda that renders ButtonRenderers.trackingDetailsPanel from thirteen
 * captured values and two changed-flag ints. The values are a kind number, a NavController, an
 * expanded switch, the tracking model and view model, an event state holder, a label and a
 * Function3 content slot. They also include an enabled switch, a click callback, a camera position
 * and dismiss and retry callbacks. All are forwarded in the constructor's order.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import com.google.maps.android.compose.CameraPositionState;
import app.tracking.dco.TrackingDetailsViewModel;

import com.galberio.mobile.android.tracking.trackingdetails.model.EventStateHolder;
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TrackingDetailsPanel implements Function2 {
   public final EventStateHolder eventState;
   public final boolean enabled;
   public final CameraPositionState colors;
   public final TrackingDetailsModel trackingDetails;
   public final String label;
   public final int flags;
   public final int flags2;
   public final Function0 onDismiss;
   /**
    * onClick, onDismiss and onRetry are all Function0, so trackingDetailsPanel tells them apart
    * only by position. Reordering them would still compile but connect each action to the wrong
    * slot.
    */
   public final Function0 onRetry;
   public final int kind;
   public final NavController listState;
   public final Function3 content;
   public final TrackingDetailsViewModel theme;
   public final Function0 onClick;
   public final boolean expanded;

   public TrackingDetailsPanel(final int kind, final NavController listState, final boolean expanded, final TrackingDetailsModel trackingDetails, final TrackingDetailsViewModel theme, final EventStateHolder eventState, final String label, final Function3 content, final boolean enabled, final Function0 onClick, final CameraPositionState colors, final Function0 onDismiss, final Function0 onRetry, final int flags, final int flags2) {
      this.kind = kind;
      this.listState = listState;
      this.expanded = expanded;
      this.trackingDetails = trackingDetails;
      this.theme = theme;
      this.eventState = eventState;
      this.label = label;
      this.content = content;
      this.enabled = enabled;
      this.onClick = onClick;
      this.colors = colors;
      this.onDismiss = onDismiss;
      this.onRetry = onRetry;
      this.flags = flags;
      this.flags2 = flags2;
   }

   @Override
   public final Object invoke(Object rawComposer, Object changed) {
      final Composer composer = (Composer)rawComposer;
      // The two trailing ints are built differently. The first sets the forced bit as
      // updateChangedFlags(flags | 0x1), while the second passes flags2 through updateChangedFlags
      // unchanged. For example, flags 6 and flags2 2 send updateChangedFlags(7) and
      // updateChangedFlags(2).
      ButtonRenderers.trackingDetailsPanel(this.kind, this.listState, this.expanded, this.trackingDetails, this.theme, this.eventState, this.label, this.content, this.enabled, this.onClick, this.colors, this.onDismiss, this.onRetry, composer,  RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1), RecomposeScopeImplKt.updateChangedFlags(this.flags2));
      return (Unit.INSTANCE);
   }
}
