package app.account4;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import tracing.TraceContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Logs the exit, ends any active trace, then navigates back.
 */
public final class LogoutAction implements Function0 {
   public final gs.I_2 scope;
   public final W2.c0_2 navigator;
   public final UserDataPreference userPreferences;
   public final String token;

   public LogoutAction(W2.c0_2 navigator, UserDataPreference userPreferences, gs.I_2 coroutineScope, String token) {
      this.scope = coroutineScope;
      this.navigator = navigator;
      this.userPreferences = userPreferences;
      this.token = token;
   }

   @Override
   public final Object invoke() {
      NeighborAddressScreensKt.ExitBackArrowTracker tracker = new NeighborAddressScreensKt.ExitBackArrowTracker(this.userPreferences, this.token, null);
      // The tracker is launched and not awaited before navigating.
      gs.h_2.b(this.scope, null, null, tracker, 3);
      TraceContext trace = TraceContext.Companion.getInstance();
      // No trace may be active, so null is allowed.
      if (trace != null) {
         trace.end();
      }

      // Navigation comes last, after the trace is closed.
      this.navigator.w();
      return Unit.INSTANCE;
   }
}
