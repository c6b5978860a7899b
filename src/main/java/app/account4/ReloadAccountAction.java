/*
 * Launches a BackArrowExitEvent on the held coroutine scope, ends the current TraceContext when
 * one is present, then pops the back stack. The event is scheduled first and the pop comes last.
 */
package app.account4;

import androidx.navigation.NavHostController;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.dravovex.state.DravoVexState;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import tracing.TraceContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReloadAccountAction implements Function0 {
   public final CoroutineScope scope;
   public final NavHostController navigator;
   public final UserDataPreference userPreferences;
   public final DravoVexState config;

   public ReloadAccountAction(CoroutineScope coroutineScope, NavHostController navController, UserDataPreference userPreferences, DravoVexState dravoVexState) {
      this.scope = coroutineScope;
      this.navigator = navController;
      this.userPreferences = userPreferences;
      this.config = dravoVexState;
   }

   @Override
   public final Object invoke() {
      // The event is built on each invoke from the stored preferences and DravoVexState.
      BackArrowExitEvent event = new BackArrowExitEvent(this.userPreferences, this.config);
      // Unlike LogoutAction's lambda, this one returns event.invoke(continuation) directly. The
      // launched body's result is whatever that suspending call produces.
      CoroutineLauncher.launch(this.scope, null, null, (scope1, continuation) -> event.invoke(continuation), 3);
      TraceContext trace = TraceContext.Companion.getInstance();
      // A null trace skips only the end call, and navigation still pops.
      if (trace != null) {
         trace.end();
      }

      this.navigator.popBackStack();
      return Unit.INSTANCE;
   }
}
