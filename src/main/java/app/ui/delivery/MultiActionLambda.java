/*
 * Seven click handlers share this class. kind, fixed at construction, chooses the branch in
 * invoke, and target is cast to whatever that branch needs, so each kind must be paired with a
 * matching object. Every branch returns Unit, and none uses the result of what it calls.
 */
package app.ui.delivery;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;

import com.galberio.mobile.android.claims.createclaim.model.ClaimStep;
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;
import com.galberio.mobile.android.payment.shipping.label.data.InternationalResponseData;

import app.claims3.AnalyticsEvent;
import app.claims.tracking.ClaimsSubmissionAnalyticsUtil;
import androidx.compose.runtime.MutableState;
import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;
import membership.emailedit.PhoneNumberViewModel;
import androidx.navigation.NavController;
import app.ralvabex.RalvaBexState;
import premiumupgrade2.PremiumActionTag;
import app.fws.ship.LabelDownloadViewModel;
import tracing.TraceContext;
import selrirel.async.StateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;

// Click callbacks sharing one class; `kind` selects the action run on the
// captured `target`.
public final class MultiActionLambda implements Function0 {
    /**
     * 0 ends the trace and goes back, 1 resets the phone number, 2 reloads the label, 3 is a plain
     * callback, 4 runs the checkout-back tag callback, 5 is the merchandise edit, and anything
     * else, negatives included, is the autofill request.
     */
    public final int kind;
    public final Object target;

    public MultiActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Ends the current trace, if any, then navigates back.
                NavController navController = (NavController) this.target;
                // The holder is read at click time, so a trace started after this object was built
                // is still ended.
                TraceContext traceContext = TraceContext.AnalyticsLoggerHolder.getInstance();
                if (traceContext != null) {
                    traceContext.endTrace();
                }
                navController.navigateUp();
                return Unit.INSTANCE;
            case 1:
                // Clears the phone number and sends a refresh event.
                PhoneNumberViewModel viewModel = (PhoneNumberViewModel) this.target;
                viewModel.updatePhoneNumber("");
                viewModel.sendRefreshEvent();
                return Unit.INSTANCE;
            case 2:
                // Replaces the label data with a fresh response marked as loading.
                MutableState state = ((LabelDownloadViewModel) this.target).getInternationalFormsState();
                // nextInt can yield any int value, including negatives, and repeats are possible.
                Integer code = Random.Default.nextInt();
                DataStateHolder next = new InternationalResponseData(null, code);
                // The holder is marked LOADING before it is wrapped and published, so observers of
                // the state first see it already loading.
                next.setDataState(DataState.LOADING);
                state.setValue(new StateHolder<>(next));
                return Unit.INSTANCE;
            case 3:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 4:
                // Runs the callback registered for the checkout back tag, if any.
                RalvaBexState action = (RalvaBexState) this.target;
                // The callback map is read on each click. When the tag has no entry, the lookup
                // yields null and the click does nothing.
                Function0<Unit> tagCallbackMap = action.getPremiumTags().getCallbacks().get(PremiumActionTag.PREMIUM_UPGRADE_CHECKOUT_BACK_TAG);
                if (tagCallbackMap != null) {
                    tagCallbackMap.invoke();
                }
                return Unit.INSTANCE;
            case 5:
                // Tracks the edit tap, then navigates to ClaimStep.IssueDetails.
                Function1 dispatch = (Function1) this.target;
                // Tracking happens before dispatch, with null for both extra arguments, so the
                // event is logged even if the dispatch call throws.
                ClaimsSubmissionAnalyticsUtil.trackClaimSubmission(AnalyticsEvent.E8_18_4_39_CLAIM_SUBMISSION_STEP4_MERCHANDISE_EDIT, null, null);
                dispatch.invoke(new CreateClaimEvent.NavigateToStep(ClaimStep.IssueDetails));
                return Unit.INSTANCE;
            default:
                // Calls the selection state's optional callback, if set.
                Function0<Unit> callback = ((TextFieldSelectionState) this.target).getRequestAutofillAction();
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
