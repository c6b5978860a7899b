/*
 * Bundles three separate click actions in one Function0, chosen by classId. With 0 it launches a
 * coroutine that suspends on a sheet state and then acts on a nav host. With 1 it hands a nav
 * controller, context and page state to the label-created screen's home navigation. Any other id
 * dismisses the phone-number-missing dialog and opens the phone-number edit screen. The three
 * Object fields hold different types for each id, so the constructor that fills them must match
 * the id.
 */
package app.preferences.ui;

import android.content.Context;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;
import com.galberio.mobile.android.claims.createclaim.model.IntroState;
import com.galberio.mobile.android.navigation.destination.PersonalInfoDestination;

import app.labelpage.LabelCreatedPageState;
import app.payment.charges.LabelCreatedScreenKtKt;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.material3.SheetState;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClaimNavigationAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final Object second;
    public final Object third;
    public final Object first;

    /**
     * General constructor, where the caller picks the id. For id 0 it stores the scope in second,
     * the sheet state in third and the nav host in first. For ids other than 0 and 1 it stores the
     * event handler in second, the nav host in third and the intro state in first.
     */
    public ClaimNavigationAction(Object second, Object third, Object first, int classId) {
        this.$r8$classId = classId;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * Fixed to id 1, and it stores its arguments in a different order from the general
     * constructor: the controller in first, the context in second and the state in third.
     */
    public ClaimNavigationAction(NavController navController, Context context, LabelCreatedPageState state) {
        this.$r8$classId = 1;
        this.first = navController;
        this.second = context;
        this.third = state;
    }

    @Override
    public final Object invoke() {
        switch ($r8$classId) {
            case 0:
                // second is cast as soon as invoke runs, but third and first are only cast inside
                // the coroutine, so a wrong type there fails later, when the coroutine runs.
                CoroutineLauncher.launch((CoroutineScope) second, null, null, (scope1, continuation) -> SuspendOnceThenNotifyKt.SuspendOnceThenNotify((SheetState) this.third, (NavHostController) this.first, continuation), 3);
                break;
            case 1:
                LabelCreatedScreenKtKt.navigateToHomeScreen((NavController) first, (Context) second, (LabelCreatedPageState) third);
                break;
            default:
                Function1 handler = (Function1) second;
                NavHostController nav = (NavHostController) third;
                IntroState state = (IntroState) first;
                // The dismiss event is sent before the profile is read or navigation happens, so
                // the dialog is closed even if a later step throws.
                handler.invoke(CreateClaimEvent.DismissPhoneNumberMissingDialog.INSTANCE);
                String email = state.getProfileEmail();
                String profileUserName = state.getProfileUserName();
                // Only the username and email come from the state. The first argument is an empty
                // string and the fourth a fixed run of seven asterisks.
                String first = "";
                String last = "*******";
                PersonalInfoDestination.EditPhoneNoScreen dest = new PersonalInfoDestination.EditPhoneNoScreen(first, profileUserName, email, last);
                nav.navigate(dest);
                break;
        }
        return Unit.INSTANCE;
    }
}
