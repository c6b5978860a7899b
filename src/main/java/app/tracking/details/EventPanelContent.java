/*
 * A Composer-taking lambda that renders ButtonRenderers.eventPanel from twelve captured values.
 * These are a style number, a Function3 content slot, a camera position, a NavController, enabled
 * and expanded switches, the tracking view model, an event state holder, a MutableState and three
 * callbacks. They are forwarded in the constructor's order.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import com.google.maps.android.compose.CameraPositionState;
import app.tracking.dco.TrackingDetailsViewModel;

import com.galberio.mobile.android.tracking.trackingdetails.model.EventStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class EventPanelContent implements Function2 {
   public final EventStateHolder eventState;
   public final boolean enabled;
   public final CameraPositionState colors;
   public final MutableState scrollState;
   public final boolean expanded;
   public final Function0 onDismiss;
   public final int style;
   public final Function3 content;
   public final NavController listState;
   public final TrackingDetailsViewModel theme;
   /**
    * onClick, onLongClick and onDismiss are all Function0, so eventPanel receives them only by
    * position; mixing their order would still compile but attach each action to the wrong slot.
    */
   public final Function0 onClick;
   public final Function0 onLongClick;

   public EventPanelContent(final int style, final Function3 content, final CameraPositionState colors, final NavController listState, final boolean enabled, final TrackingDetailsViewModel theme, final EventStateHolder eventState, final MutableState scrollState, final boolean expanded, final Function0 onClick, final Function0 onLongClick, final Function0 onDismiss, final int flags) {
      this.style = style;
      this.content = content;
      this.colors = colors;
      this.listState = listState;
      this.enabled = enabled;
      this.theme = theme;
      this.eventState = eventState;
      this.scrollState = scrollState;
      this.expanded = expanded;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object invoke(Object rawComposer, Object changed) {
      final Composer composer = (Composer)rawComposer;
      // The changed flags are a fixed constant run through updateChangedFlags, so they are the
      // same on every call and for every instance.
      ButtonRenderers.eventPanel(this.style, this.content, this.colors, this.listState, this.enabled, this.theme, this.eventState, this.scrollState, this.expanded, this.onClick, this.onLongClick, this.onDismiss, composer,  RecomposeScopeImplKt.updateChangedFlags(817889281));
      return (Unit.INSTANCE);
   }
}
