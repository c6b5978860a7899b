/*
 * Re-runs DeleteProfileScreenKt2.DeleteProfileRoute with the captured navigation controller,
 * three-argument content block and view model when invoked with a Composer. The content block is
 * forwarded here, not invoked.
 */
package app.deleteprofile;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavHostController;

import app.coroutines2.DeleteProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ProfileDialogLambda implements Function2 {
   public final NavHostController navController;
   public final Function3 content;
   public final DeleteProfileViewModel viewModel;

   public ProfileDialogLambda(NavHostController navController, Function3 content, DeleteProfileViewModel viewModel, int flags) {
      this.navController = navController;
      this.content = content;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Flags from the constant 1 set the force bit, so the route composes again regardless of
      // input changes.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      DeleteProfileScreenKt2.DeleteProfileRoute(this.navController, this.content, this.viewModel, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
