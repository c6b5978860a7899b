/*
 * Stores the arguments of a ClaimDetailsScreen call, namely the content slot, navigation
 * controller, claim details, view model and title, so the screen can be rendered again. Invoked
 * with a Composer and an Integer, it replays the call using the stored changed mask.
 */
package claims.details.ui;

import com.galberio.mobile.android.claims.details.model.ClaimDetails;

import actions3.ClaimsViewModel;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ClaimSectionLambda implements Function2 {
    /**
     * The changed mask from the original call; it is the only stored value combined with anything
     * before use.
     */
    public final int flags;
    public final Function3 content;
    public final ClaimsViewModel claimViewModel;
    public final NavHostController navController;
    public final String title;
    public final ClaimDetails claimDetails;

    public ClaimSectionLambda(Function3 content, NavHostController navController, ClaimDetails claimDetails, ClaimsViewModel claimViewModel, String title, int flags) {
        this.content = content;
        this.claimViewModel = claimViewModel;
        this.navController = navController;
        this.claimDetails = claimDetails;
        this.title = title;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Arguments go in the same order ClaimDetailsScreen takes them; flags gets bit 0 ORed in,
        // so 4 becomes 5 before updateChangedFlags.
        ClaimDetailsScreenKt.ClaimDetailsScreen(content, navController, claimDetails, claimViewModel, title, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
