/*
 * Click handler in which the kind decides both the target's type and the action. Kind 0 logs a
 * cancel event and navigates up, and kind 1 tracks a claim edit and sends a
 * navigate-to-contact-address event. Kind 2 updates two store locator states, and any other kind
 * sets a boolean state to false. The target is cast on each call, so it must match the type its
 * kind expects or a ClassCastException follows.
 */
package app.ui.delivery;

import app.claims3.AnalyticsEvent;
import app.claims.tracking.ClaimsSubmissionAnalyticsUtil;
import app.melronix.viewmodel.StoreLocatorViewModel;
import storelocator.StoreLocatorData;
import tracing.TraceContext;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.MutableState;

import com.galberio.mobile.android.claims.createclaim.model.ClaimStep;
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickActionLambda implements Function0 {
  public final int kind;
  public final Object target;

  public ClickActionLambda(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final Object invoke() {
    TraceContext analyticsLogger;
    switch (this.kind) {
        case 0:
            analyticsLogger = TraceContext.AnalyticsLoggerHolder.getInstance();
            // When no analytics logger instance exists, logging is skipped but navigation still
            // happens.
            if (analyticsLogger != null) {
                analyticsLogger.trackEvent("Cancel Button Clicked");
            }
            ((NavHostController)this.target).navigateUp();
            return Unit.INSTANCE;

        case 1:
            ClaimsSubmissionAnalyticsUtil.trackClaimSubmission(AnalyticsEvent.E8_18_4_43_CLAIM_SUBMISSION_STEP4_CONTACT_INFO_EDIT, null, null);
            ((Function1)this.target).invoke(new CreateClaimEvent.NavigateToStep(ClaimStep.ContactAddress));
            return Unit.INSTANCE;

        case 2:
            // Each state is copied with its store list and error flag kept and the two middle
            // flags forced to true and false; the drop location state and the list sheet state are
            // updated in the same way.
            StoreLocatorData dropLocation = (StoreLocatorData)((StoreLocatorViewModel)this.target).getDropLocationStateFlow().getValue();
            ((StoreLocatorViewModel)this.target).getDropLocationState().setValue(dropLocation.copy(dropLocation.getStoreLocatorList(), true, false, dropLocation.isError()));
            StoreLocatorData listSheet = (StoreLocatorData)((StoreLocatorViewModel)this.target).getListSheetStateFlow().getValue();
            ((StoreLocatorViewModel)this.target).getListSheetState().setValue(listSheet.copy(listSheet.getStoreLocatorList(), true, false, listSheet.isError()));
            return Unit.INSTANCE;

        default:
            ((MutableState)this.target).setValue(Boolean.FALSE);
            return Unit.INSTANCE;
    }
  }
}
