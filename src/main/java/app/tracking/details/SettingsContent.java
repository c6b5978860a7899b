/*
 * A Composer-taking lambda that renders ButtonRenderers.settingsSection. It forwards a kind
 * number, the tracking view model, a permission state, a coroutine scope, an Android Context, a
 * click callback and a camera position state in that order.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.google.maps.android.compose.CameraPositionState;
import app.tracking.dco.TrackingDetailsViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.google.accompanist.permissions.PermissionState;

public final class SettingsContent implements Function2 {
   public final PermissionState settings;
   public final Context context;
   public final int flags;
   public final TrackingDetailsViewModel theme;
   public final CoroutineScope scope;
   public final Function0 onClick;
   public final int kind;
   public final CameraPositionState colors;

   public SettingsContent(final int kind, final TrackingDetailsViewModel theme, final PermissionState settings, final CoroutineScope scope, final Context context, final Function0 onClick, final CameraPositionState colors, final int flags) {
      this.kind = kind;
      this.theme = theme;
      this.settings = settings;
      this.scope = scope;
      this.context = context;
      this.onClick = onClick;
      this.colors = colors;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object rawComposer, Object changed) {
      final Composer composer = (Composer)rawComposer;
      // kind is passed straight through as the first argument rather than branched on here, so
      // whatever it selects is decided inside settingsSection. flags gains bit 0x1, so 2 becomes
      // 3, before updateChangedFlags.
      ButtonRenderers.settingsSection(this.kind, this.theme, this.settings, this.scope, this.context, this.onClick, this.colors, composer,  RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
      return (Unit.INSTANCE);
   }
}
