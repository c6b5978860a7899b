/*
 * Holds the arguments of CreateClaimScreenKt.CreateClaimScreen so it can be re-run later as a
 * Function2 that receives a Composer. On invoke it rebuilds the changed mask and passes, in this
 * order, the navigation controller, claim state, event handler, flow, content lambda and
 * eligibility service.
 */
package createclaim.ui;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimState;

import androidx.compose.runtime.Composer;

import app.claims.repository.ClaimEligibilityService;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CreateClaimContent2 implements Function2 {
    /**
     * Declared as a NavController but cast to NavHostController in invoke, so callers must supply
     * a NavHostController or invoke throws ClassCastException.
     */
    public final NavController navController;
    public final CreateClaimState createClaimState;
    public final Function1 onEvent;
    public final Flow flow;
    public final Function3 content;
    public final ClaimEligibilityService eligibilityService;
    public final int changed;

    public CreateClaimContent2(NavController navController, CreateClaimState createClaimState, Function1 onEvent, Flow flow, Function3 content, ClaimEligibilityService eligibilityService, int changed) {
        this.navController = navController;
        this.createClaimState = createClaimState;
        this.onEvent = onEvent;
        this.flow = flow;
        this.content = content;
        this.eligibilityService = eligibilityService;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is forced on so the screen body runs rather than being skipped, and
        // updateChangedFlags then adjusts the value; the second invoke argument is ignored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CreateClaimScreenKt.CreateClaimScreen((androidx.navigation.NavHostController) navController, createClaimState, onEvent, flow, content, eligibilityService, composer, flags);
        return Unit.INSTANCE;
    }
}
