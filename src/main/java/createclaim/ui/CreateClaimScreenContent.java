/*
 * Draws the create-claim content by handing the captured state, event callback, modifier, scroll
 * state, eligibility service and navigation controller to
 * CreateClaimComposables.CreateClaimContent, along with the Composer supplied to invoke. Two flag
 * words are captured: the first is adjusted before the call, and the second is passed through as
 * given.
 */
package createclaim.ui;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.claims.repository.ClaimEligibilityService;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;

public final class CreateClaimScreenContent implements Function2 {
    public final int changedFlags;
    public final Modifier modifier;
    public final Function1 onEvent;
    public final ScrollState scrollState;
    public final CreateClaimState state;
    public final int changedFlags2;
    public final NavController navigator;
    public final ClaimEligibilityService data;

    /**
     * The two trailing ints are stored in order as changedFlags and changedFlags2, so swapping
     * them at a call site changes which one gets adjusted.
     */
    public CreateClaimScreenContent(CreateClaimState createClaimState, Function1 function1, Modifier modifier, ScrollState scrollState, ClaimEligibilityService claimEligibilityService, NavController navController, int i, int i2) {
        this.state = createClaimState;
        this.onEvent = function1;
        this.modifier = modifier;
        this.scrollState = scrollState;
        this.data = claimEligibilityService;
        this.navigator = navController;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first flag word gets its lowest bit set and goes through updateChangedFlags, so
        // 6 becomes 7. changedFlags2 reaches CreateClaimContent unchanged as its last argument.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CreateClaimComposables.CreateClaimContent(this.state, onEvent, this.modifier, scrollState, data, navigator, composer, iUpdateChangedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
