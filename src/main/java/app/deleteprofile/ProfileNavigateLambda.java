/*
 * Handles a back action: it pops the navigation back stack, then starts a tracking coroutine built
 * from the user's data in the caller's scope.
 */
package app.deleteprofile;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileNavigateLambda implements Function0 {
   public final NavHostController navController;
   public final CoroutineScope scope;
   public final UserDataPreference userDataPreference;

   public ProfileNavigateLambda(NavHostController navController, CoroutineScope scope, UserDataPreference userDataPreference) {
      this.navController = navController;
      this.scope = scope;
      this.userDataPreference = userDataPreference;
   }

   @Override
   public final Object invoke() {
      // The boolean returned by popBackStack is ignored, so tracking still starts when there was
      // nothing to pop.
      this.navController.popBackStack();
      TrackDeleteProfileCoroutine trackingCoroutine = new TrackDeleteProfileCoroutine(this.userDataPreference, null);
      // The coroutine belongs to the captured scope.
      CoroutineLauncher.launch(this.scope, null, null, trackingCoroutine, 3);
      return Unit.INSTANCE;
   }
}
