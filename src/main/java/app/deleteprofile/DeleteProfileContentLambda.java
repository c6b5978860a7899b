package app.deleteprofile;

import compose.ComposeUtils;

import androidx.compose.runtime.Composer;

import navigation.NavController2;

import app.coroutines2.DeleteProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable wrapper for the delete-profile screen.
 */
public final class DeleteProfileContentLambda implements Function2 {
   public final NavController2 navController;
   public final DeleteProfileViewModel viewModel;

   public DeleteProfileContentLambda(NavController2 navController, DeleteProfileViewModel viewModel, int flags) {
      this.navController = navController;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Changed flags are forced to 1.
      int changedFlags = ComposeUtils.updateChangedFlags(1);
      DeleteProfileScreenKt.DeleteProfileScreen(this.navController, this.viewModel, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
