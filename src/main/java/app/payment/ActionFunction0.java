/*
 * Runs one of several actions chosen by caseId, treating the single target as a different type in
 * each case. Case 0 asks React Native to launch the add-card screen, cases 1 and 3 call a stored
 * function, case 2 drives the tracking details view model, and every other value navigates up.
 * Each branch returns Unit.
 */
package app.payment;

import android.content.Context;

import app.tracking.dco.TrackingDetailsViewModel;

import kotlin.collections.MapsKt;

import com.galberio.mobile.android.claims.createclaim.model.ClaimStep;
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;
import com.galberio.mobile.android.tracking.event.TrackingDetailsEvent;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.navigation.NavHostController;

public final class ActionFunction0 implements Function0 {
  public final Object target;
  /**
   * caseId must match the type stored in target, because each branch casts target and a mismatch
   * throws ClassCastException.
   */
  public final int caseId;

  public ActionFunction0(Object target, int i) {
    this.caseId = i;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (caseId) {
      case 0: {
        Map map = MapsKt.mapOf(new Pair<>("actionType", "LAUNCH_UI_ADD_NEW_CARD"));
        RnEventSender.sendToReactNative((Context) target, "MANAGE_PAYMENT_OPTIONS", map);
        return Unit.INSTANCE;
      }
      case 1: {
        Function0 action = (Function0) target;
        action.invoke();
        return Unit.INSTANCE;
      }
      case 2: {
        TrackingDetailsViewModel trackingDetailsViewModel = (TrackingDetailsViewModel) target;
        Boolean bool = (Boolean) trackingDetailsViewModel.isLeaveAtLocationFlow.getValue();
        // In the leave-at-location flow a release authorization is sent for the cached tracking
        // number; otherwise both isDcoPromptShown and isDcoVisible are set to true.
        if (bool) {
          trackingDetailsViewModel.onDriverReleaseRequested(
              new TrackingDetailsEvent.UpdateShipmentReleaseAuthorization(
                  trackingDetailsViewModel.getCachedTrackingNumber(), "1", true));
        } else {
          Boolean bool2 = true;
          trackingDetailsViewModel.isDcoPromptShown.setValue(bool2);
          trackingDetailsViewModel.isDcoVisible.setValue(bool2);
        }
        return Unit.INSTANCE;
      }
      case 3: {
        Function1 function1 = (Function1) target;
        CreateClaimEvent.NavigateToStep event =
            new CreateClaimEvent.NavigateToStep(ClaimStep.PhotoSubmissionTerms);
        function1.invoke(event);
        return Unit.INSTANCE;
      }
      // Any caseId other than 0 to 3, negative values included, lands here.
      default: {
        NavHostController navController = (NavHostController) target;
        navController.navigateUp();
        return Unit.INSTANCE;
      }
    }
  }
}
