/*
 * Click handler with two modes, chosen by the constructor. Both modes share a coroutine scope. The
 * sheet-state constructor sets kind 0, and invoke then launches ClearCancelStateLambda in the
 * scope with the sheet state and view model. The pager constructor sets kind 1, and invoke then
 * tracks ATTACHMENT_PREVIEW_NEXT with the user preference and launches a ScrollToNextPageJob for
 * the pager.
 */
package app.home;

import androidx.compose.material3.SheetState;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import app.account3.HomeViewModel;
import app.claims5.ClaimsTracker;
import app.claims5.ClaimsEvent;
import app.claims.documentviewer.ScrollToNextPageJob;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PagerActionThunk implements Function0 {
    public final CoroutineScope scope;
    /**
     * First and second are untyped. Their types depend on kind, and invoke restores them by
     * casting.
     */
    public final Object first;
    public final Object second;
    public final int kind;

    public PagerActionThunk(SheetState sheetState, CoroutineScope coroutineScope, HomeViewModel homeViewModel) {
        this.kind = 0;
        this.scope = coroutineScope;
        this.first = homeViewModel;
        this.second = sheetState;
    }

    public PagerActionThunk(UserDataPreference userDataPreference, CoroutineScope coroutineScope, androidx.compose.foundation.pager.PagerState pager) {
        this.kind = 1;
        this.first = userDataPreference;
        this.scope = coroutineScope;
        this.second = pager;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                UserDataPreference userDataPreference = (UserDataPreference)this.first;
                androidx.compose.foundation.pager.PagerState pager = (androidx.compose.foundation.pager.PagerState)this.second;
                ClaimsEvent claimsEvent = ClaimsEvent.ATTACHMENT_PREVIEW_NEXT;
                // Tracking runs synchronously before the scroll job is launched, so the event is
                // recorded even if the scroll is later cancelled.
                ClaimsTracker.trackClaimView(claimsEvent, userDataPreference);
                ScrollToNextPageJob scrollToNextPageJob = new ScrollToNextPageJob(pager);
                // The launched lambda ignores its scope argument and forwards only the
                // continuation to run.
                CoroutineLauncher.launch(this.scope, null, null, (scope1, continuation) -> scrollToNextPageJob.run(continuation), 3);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        HomeViewModel homeViewModel = (HomeViewModel)this.first;
        SheetState sheetState = (SheetState)this.second;
        ClearCancelStateLambda clearCancelStateLambda = new ClearCancelStateLambda(sheetState, null, homeViewModel);
        CoroutineLauncher.launch(this.scope, null, null, clearCancelStateLambda, 3);
        return Unit.INSTANCE;
    }
}
