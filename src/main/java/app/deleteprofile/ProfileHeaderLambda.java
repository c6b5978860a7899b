/*
 * Re-runs ProfileScreenKt.ProfileScreen with the captured profile details view model and
 * navigation controller, keeping the caller's changed bits.
 */
package app.deleteprofile;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavHostController;

import app.coroutines2.ProfileDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileHeaderLambda implements Function2 {
   public final ProfileDetailsViewModel viewModel;
   public final NavHostController navController;
   public final int changed;

   /**
    * The constructor takes changed, controller, then view model, but ProfileScreen receives the
    * view model before the controller.
    */
   public ProfileHeaderLambda(int changed, NavHostController navController, ProfileDetailsViewModel viewModel) {
      this.viewModel = viewModel;
      this.navController = navController;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // ORing in 1 adds the force bit to the stored bits; changed 0 becomes 1.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      ProfileScreenKt.ProfileScreen(this.viewModel, this.navController, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
