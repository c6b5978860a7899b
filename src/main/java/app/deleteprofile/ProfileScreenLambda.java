/*
 * Re-runs ProfileFieldUiKt.ProfileFieldSection with the Composer handed to invoke. It passes the
 * captured label, view model, value, hint, navigation controller, enabled flag and tag. The
 * caller's changed bits and defaultMask are both kept, so a re-run passes the same mask as the
 * first call.
 */
package app.deleteprofile;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavHostController;

import app.coroutines2.ProfileDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileScreenLambda implements Function2 {
   public final String label;
   public final ProfileDetailsViewModel viewModel;
   public final String value;
   public final String hint;
   public final NavHostController navController;
   public final boolean enabled;
   public final String tag;
   public final int changed;
   public final int defaultMask;

   public ProfileScreenLambda(String label, ProfileDetailsViewModel viewModel, String value, String hint, NavHostController navController, boolean enabled, String tag, int changed, int defaultMask) {
      this.label = label;
      this.viewModel = viewModel;
      this.value = value;
      this.hint = hint;
      this.navController = navController;
      this.enabled = enabled;
      this.tag = tag;
      this.changed = changed;
      this.defaultMask = defaultMask;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The low bit is ORed into the stored bits: changed 2 gives 3.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      // defaultMask goes after the flags as the last argument and is passed unmodified, unlike
      // changed.
      ProfileFieldUiKt.ProfileFieldSection(this.label, this.viewModel, this.value, this.hint, this.navController, this.enabled, this.tag, composer, changedFlags, this.defaultMask);
      return Unit.INSTANCE;
   }
}
