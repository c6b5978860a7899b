/*
 * Launches an ExitBackArrowTracker on the held coroutine scope, ends the current TraceContext if
 * one exists, then pops the navigation back stack.
 */
package app.account4;

import androidx.navigation.NavHostController;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import tracing.TraceContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogoutAction implements Function0 {
   public final CoroutineScope scope;
   public final NavHostController navigator;
   public final UserDataPreference userPreferences;
   public final String token;

   public LogoutAction(NavHostController navigator, UserDataPreference userPreferences, CoroutineScope coroutineScope, String token) {
      this.scope = coroutineScope;
      this.navigator = navigator;
      this.userPreferences = userPreferences;
      this.token = token;
   }

   @Override
   public final Object invoke() {
      // A new tracker is built on each invoke from the stored preferences and token.
      ExitBackArrowTracker tracker = new ExitBackArrowTracker(this.userPreferences, this.token);
      // The two nulls and the trailing 3 go to CoroutineLauncher.launch as given. The lambda calls
      // tracker.track and returns Unit.
      CoroutineLauncher.launch(this.scope, null, null, (scope1, continuation) -> { tracker.track(); return Unit.INSTANCE; }, 3);
      TraceContext trace = TraceContext.Companion.getInstance();
      // getInstance may return null, in which case no trace is ended but the pop still happens.
      if (trace != null) {
         trace.end();
      }

      this.navigator.popBackStack();
      return Unit.INSTANCE;
   }
}
