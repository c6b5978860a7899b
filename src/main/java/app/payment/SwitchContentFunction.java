/*
 * Compose content callback holding two values whose types depend on caseId. caseId 0 renders
 * GooglePayContent from a ResourceState and UserDataPreference; any other caseId renders
 * DalleNorContent from a RedirectCheckoutState and NavHostController.
 */
package app.payment;

import androidx.compose.runtime.Composer;

import app.checkout3.ResourceState;
import app.core.RedirectCheckoutState;
import app.dallenor.ui.DalleNorScreens;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavHostController;

public final class SwitchContentFunction implements Function2 {
  public final Object first;
  public final Object second;
  public final int caseId;

  /**
   * caseId is the third parameter, not the second int, so callers must pass the selector in that
   * position.
   */
  public SwitchContentFunction(Object first, int i, int caseId, Object second) {
    this.caseId = caseId;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke(Object composer, Object m) {
    // first and second are cast per branch, so pairing them wrongly with caseId throws
    // ClassCastException.
    switch (caseId) {
      case 0: {
        ResourceState claimState = (ResourceState) first;
        UserDataPreference userPreference = (UserDataPreference) second;
        // Flags come from 1 regardless of the changed argument Compose passes.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        PaymentComposables2.GooglePayContent(claimState, userPreference, (Composer) composer, flags);
        return Unit.INSTANCE;
      }
      default: {
        RedirectCheckoutState redirectCheckoutState = (RedirectCheckoutState) first;
        NavHostController navController = (NavHostController) second;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        DalleNorScreens.DalleNorContent(redirectCheckoutState, navController, (Composer) composer, flags);
        return Unit.INSTANCE;
      }
    }
  }
}
