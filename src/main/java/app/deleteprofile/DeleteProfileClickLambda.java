/*
 * Handles the delete-profile tap. It navigates to the delete-my-profile destination. It then
 * starts, in the caller's scope, a tracking coroutine built from the profile details view model.
 */
package app.deleteprofile;

import com.galberio.mobile.android.navigation.destination.PersonalInfoDestination;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavHostController;

import app.coroutines2.ProfileDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteProfileClickLambda implements Function0 {
   public final NavHostController navController;
   public final CoroutineScope scope;
   public final ProfileDetailsViewModel viewModel;

   public DeleteProfileClickLambda(NavHostController navController, CoroutineScope scope, ProfileDetailsViewModel viewModel) {
      this.navController = navController;
      this.scope = scope;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      PersonalInfoDestination.DeleteMyProfileScreen screen = PersonalInfoDestination.DeleteMyProfileScreen.INSTANCE;
      // Navigation is requested before the tracking coroutine is even created.
      this.navController.navigate(screen);
      DeleteProfileTrackingCoroutine trackingCoroutine = new DeleteProfileTrackingCoroutine(this.viewModel, null);
      // The coroutine is started in the scope supplied by the caller, so its lifetime follows that
      // scope rather than the view model.
      CoroutineLauncher.launch(this.scope, null, null, trackingCoroutine, 3);
      return Unit.INSTANCE;
   }
}
