/*
 * A single Function0 that picks one of six callback bodies by kind and casts its two untyped
 * payloads, first and second, to whatever that body expects. Kind 0 builds a submit view state
 * from a Resource and publishes it on the submitter's MutableState. Kinds 1, 3 and 4 hand work to
 * TaskLauncher on a coroutine scope and do not wait for it. Kind 2 runs an action only when a
 * title exists. Any other kind records a remove-household-member click and then reports true to a
 * callback.
 */
package app.ui.callbacks;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.material3.SheetState;

import analytics2.AnalyticsEvent;

import app.checkout3.ResourceState;
import app.forgotusername.CallbackInvokerSuspend;
import app.preferences.ui.EnrollmentSyncCoroutine;
import app.support.Analytics;
import app.support.AnalyticsMapper;
import app.support.ErrorMessageTables;
import app.userlogin.flow.LoginViewModel;

import async.TaskLauncher;
import kotlinx.coroutines.CoroutineScope;

import com.lanvotro.instrument.LanvoTro;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.tracking.home.model.ConfigItem;
import com.galberio.mobile.android.util.Resource;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import androidx.compose.runtime.MutableState;

import submission.SubmitResult;
import submission.SubmitViewState;

import tracking.AnalyticsTracker;

public final class ActionRunner implements Function0 {
    /**
     * Values 0 to 4 have their own branches; every other value, negatives included, falls to the
     * default branch.
     */
    public final int kind;
    /**
     * The meaning of first and second depends on kind, so pairing a kind with the wrong objects
     * fails with ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;

    public ActionRunner(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        boolean launched = false;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                WelviNixSubmitter submitter = (WelviNixSubmitter) first;
                Resource resource = (Resource) second;
                SubmitViewState submitViewState = new SubmitViewState(null, 7);
                // The Resource's data is cast and read twice, for the message and for the data
                // state, so a Resource with null data throws NullPointerException here.
                submitViewState.message = ((SubmitResult) resource.getData()).getMessage();
                submitViewState.applyDataState(((SubmitResult) resource.getData()).getDataState());
                submitViewState.errorCode = resource.getErrorCode();
                // The same error code is passed to both ErrorMessageTables calls whether or not
                // the data state reports an error.
                ErrorMessageTables.registerErrorCode(resource.getErrorCode());
                ErrorMessageTables.reportErrorCode(resource.getErrorCode());
                MutableState submitState = submitter.submitState;
                // the current state must be present before it is replaced
                ((ResourceState) submitter.submitStateFlow.getValue()).getClass();
                submitState.setValue(new ResourceState<>(submitViewState));
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) first;
                SheetState sheetState = (SheetState) second;
                // The enrollment sync coroutine gets the sheet state and runs on the given scope;
                // invoke returns Unit without waiting for it.
                TaskLauncher.launch(scope, null, null, new EnrollmentSyncCoroutine(sheetState), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                ConfigItem item = (ConfigItem) first;
                Function0 action = (Function0) second;
                // Only a null title skips the action; an empty but non-null title still runs it.
                if (item.getTitle() != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                PagerState pagerState = (PagerState) first;
                // The check stops a launch on the last page, so invoke returns false there and
                // true whenever an animation to the next page was launched.
                if (pagerState.getCanScrollForward()) {
                    // Here the scope comes from second, whereas kinds 1 and 4 take their scope
                    // from first.
                    TaskLauncher.launch((CoroutineScope) second, null, null, (scope, continuation) -> PagerStateKt.animateToNextPage(pagerState, continuation), 3);
                    launched = true;
                }
                return Boolean.valueOf(launched);
            }
            case 4: {
                CoroutineScope scope = (CoroutineScope) first;
                Function0 callback = (Function0) second;
                TaskLauncher.launch(scope, null, null, new CallbackInvokerSuspend(callback, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                LoginViewModel loginViewModel = (LoginViewModel) first;
                Function1 onResult = (Function1) second;
                // The parameters combine the user preference value at click time with fixed path,
                // event-name and section strings.
                Map<String, Object> buildButtonClickParams = AnalyticsMapper.buildButtonClickParams((UserDataPreference) loginViewModel.userPreference.getValue(), "householdmemberlist/Membership/Remove", "Profile Menu (known): My Preferences - Membership Details - Edit Household Members - Remove Household Member", "householdmemberlist");
                // The same parameter map feeds LanvoTro unconditionally and the tracker only
                // when Analytics.enabled is set.
                LanvoTro.sendEvent(72, "Profile Menu (known): My Preferences - Membership Details - Edit Household Members - Remove Household Member", new JSONObject(buildButtonClickParams));
                if (Analytics.enabled) {
                    AnalyticsEvent event = new AnalyticsEvent("Profile Menu (known): My Preferences - Membership Details - Edit Household Members - Remove Household Member", buildButtonClickParams);
                    LinkedHashMap registry = AnalyticsTracker.registry;
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.Companion.getInstance();
                    // When no tracker instance exists the event is dropped without error, though
                    // LanvoTro has already received it.
                    if (analyticsTracker != null) {
                        analyticsTracker.track(event);
                    }
                }
                // The callback always gets true once the analytics calls return, whether or not
                // the tracker recorded anything.
                onResult.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
    }
}
