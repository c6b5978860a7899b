/*
 * A click action that starts saving the user preferences for one index on a coroutine scope and
 * then requests a premium enrollment fee. The launch is issued first, and the fee callback follows
 * within the same invoke call.
 */
package app.ui.delivery;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import premium.enrollment.PremiumInfoEvent;

public final class ScopedCallbackAction implements Function0<Unit> {
   public final CoroutineScope scope;
   public final PremiumInfoEvent callback;
   /**
    * Only its first element is read, as the first argument to the fee callback.
    */
   public final Pair pair;
   public final DeliveryAddress address;
   public final int index;
   public final UserDataPreference preferences;

   public ScopedCallbackAction(CoroutineScope scope, PremiumInfoEvent callback, Pair pair, DeliveryAddress address, int index, UserDataPreference preferences) {
      this.scope = scope;
      this.callback = callback;
      this.pair = pair;
      this.address = address;
      this.index = index;
      this.preferences = preferences;
   }

   public final Unit invoke() {
      // Captures index and preferences into the coroutine block before handing it to the launcher.
      UserPreferenceSaveCoroutineRetry block = new UserPreferenceSaveCoroutineRetry(this.index, this.preferences);
      CoroutineLauncher.launch(this.scope, null, null, block, 3);
      ((Function2)this.callback.getGetPremiumEnrollmentFee()).invoke(this.pair.getFirst(), this.address);
      return Unit.INSTANCE;
   }
}
