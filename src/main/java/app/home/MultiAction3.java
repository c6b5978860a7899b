package app.home;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import app.account.AccountUserEvent;
import app.account3.HomeViewModel;
import actions3.ClaimsViewModel;
import app.claims3.AnalyticsEvent;
import app.claims3.ClaimsEventTracker;
import app.compose.ReadableState;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.profile3.BottomSheetType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiAction3 implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Callers must pair kind with matching objects, because a mismatch fails with
     * ClassCastException when invoke casts them.
     */
    public MultiAction3(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CoroutineScope launchScope = (CoroutineScope) this.target;
                HomeViewModel homeViewModel = (HomeViewModel) this.argument;
                CoroutineLauncher.launch(launchScope, null, null, new NotifySuspendLambda(homeViewModel, null), 3);
                return Unit.INSTANCE;
            case 1:
                AccountUserEvent accountEvent = (AccountUserEvent) this.target;
                Function0 onSelectMyAddress = (Function0) this.argument;
                // The bottom sheet type is set before the address callback runs.
                accountEvent.setBottomSheetType.invoke(BottomSheetType.ADD_EMAIL_ADDRESS_ENTRY);
                onSelectMyAddress.invoke();
                return Unit.INSTANCE;
            default:
                Function0 onClick = (Function0) this.target;
                ClaimsViewModel claimsViewModel = (ClaimsViewModel) this.argument;
                // The click callback runs before the analytics event is tracked.
                onClick.invoke();
                AnalyticsEvent event = AnalyticsEvent.E8_14_2_10_CLAIM_DETAILS_CLAIM_INFO_VIEW_DOCUMENT_CTA;
                ReadableState userDataState;
                UserDataPreference userData;
                // User data is read only when both the view model and its userData state are
                // non-null. Otherwise the event is tracked with null.
                if (claimsViewModel != null && (userDataState = claimsViewModel.userData) != null) {
                    userData = (UserDataPreference) userDataState.getValue();
                } else {
                    userData = null;
                }
                ClaimsEventTracker.track(event, userData);
                return Unit.INSTANCE;
        }
    }
}
