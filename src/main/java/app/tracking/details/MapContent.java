/*
 * A Composer-taking lambda that renders MapScreenKt.MapScreen with a full map setup. That setup is
 * a modifier, load and click callbacks, a marker list, a camera position, map properties, UI
 * settings, two MarkerState values, GoogleMapOptions and a title. MapScreen takes three int
 * arguments after the Composer, each built in its own way from the two captured ints.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.maps.android.compose.CameraPositionState;
import com.google.maps.android.compose.MarkerState;
import com.google.maps.android.compose.MapProperties;
import com.google.maps.android.compose.MapUiSettings;

import com.google.android.gms.maps.GoogleMapOptions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MapContent implements Function2 {
   public final MapUiSettings mapState;
   public final MarkerState padding;
   public final Function0 onLoad;
   public final String title;
   public final GoogleMapOptions options;
   public final Function0 onClick;
   public final int flags3;
   public final CameraPositionState colors;
   public final List markers;
   public final MapProperties cameraState;
   /**
    * Like padding, this is a MarkerState, and the two are passed to MapScreen next to each other
    * with padding first, so their order is fixed only by position.
    */
   public final MarkerState bottomPadding;
   public final int flags2;
   public final Modifier modifier;

   public MapContent(final Modifier modifier, final Function0 onLoad, final Function0 onClick, final List markers, final CameraPositionState colors, final MapProperties cameraState, final MapUiSettings mapState, final MarkerState padding, final MarkerState bottomPadding, final GoogleMapOptions options, final String title, final int flags2, final int flags3) {
      this.modifier = modifier;
      this.onLoad = onLoad;
      this.onClick = onClick;
      this.markers = markers;
      this.colors = colors;
      this.cameraState = cameraState;
      this.mapState = mapState;
      this.padding = padding;
      this.bottomPadding = bottomPadding;
      this.options = options;
      this.title = title;
      this.flags2 = flags2;
      this.flags3 = flags3;
   }

   @Override
   public final Object invoke(Object rawComposer, Object changed) {
      final Composer composer = (Composer)rawComposer;
      // The first int is updateChangedFlags(flags2 | 0x1), so flags2 4 gives
      // updateChangedFlags(5). The second is always updateChangedFlags(0). The third is flags3,
      // passed on unchanged and not through updateChangedFlags. If MapScreen's parameters change,
      // this order must follow.
      MapScreenKt.MapScreen(this.modifier, this.onLoad, this.onClick, this.markers, this.colors, this.cameraState, this.mapState, this.padding, this.bottomPadding, this.options, this.title, composer,  RecomposeScopeImplKt.updateChangedFlags(this.flags2 | 0x1), RecomposeScopeImplKt.updateChangedFlags(0), this.flags3);
      return (Unit.INSTANCE);
   }
}
