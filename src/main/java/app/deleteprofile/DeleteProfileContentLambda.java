/*
 * Re-runs DeleteProfileScreenKt.DeleteProfileScreen with the captured navigation controller and
 * delete-profile view model, using the Composer passed to invoke. Both captured objects are final,
 * so each re-run gets the same controller and view model.
 */
package app.deleteprofile;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavHostController;

import app.coroutines2.DeleteProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteProfileContentLambda implements Function2 {
   public final NavHostController navController;
   public final DeleteProfileViewModel viewModel;

   public DeleteProfileContentLambda(NavHostController navController, DeleteProfileViewModel viewModel, int flags) {
      this.navController = navController;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Flags built from 1 alone set the force bit, so the screen composes again even if neither
      // captured object changed.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      DeleteProfileScreenKt.DeleteProfileScreen(this.navController, this.viewModel, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
