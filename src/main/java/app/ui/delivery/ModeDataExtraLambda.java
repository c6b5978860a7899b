/*
 * Composer callback with three branches chosen by mode: 0 renders the OTP section of the
 * change-delivery screen, 1 renders the package save toggle, and any other value renders a profile
 * icon. f$0 and f$1 are stored as Object and cast per branch, so the objects passed in must match
 * the mode. Every branch discards the Integer argument's value and returns Unit.
 */
package app.ui.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.changedelivery.ChangeDeliveryViewModel;
import app.payment.charges.PackageComposablesKt;
import app.profile3.ProfileIconKt;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

public final class ModeDataExtraLambda implements Function2 {
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ int mode;

    /**
     * The second int sets mode; the first Object becomes f$0 and the last becomes f$1.
     */
    public /* synthetic */ ModeDataExtraLambda(Object obj, int i, int i2, Object obj2) {
        this.mode = i2;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                ChangeDeliveryViewModel changeDeliveryViewModel = (ChangeDeliveryViewModel) this.f$0;
                NavHostController navController2 = (NavHostController) this.f$1;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // OtpSection takes the flags first, then the view model, nav controller and
                // Composer; in the other branches the flags come last.
                ChangeDeliveryScreens.OtpSection(RecomposeScopeImplKt.updateChangedFlags(1), changeDeliveryViewModel, navController2, composer);
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState = (MutableState) this.f$0;
                UserDataPreference userDataPreference = (UserDataPreference) this.f$1;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                PackageComposablesKt.showSaveToggle(mutableState, userDataPreference, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Expects a Modifier in f$0 and a String in f$1.
            default:
                Modifier modifier = (Modifier) this.f$0;
                String str = (String) this.f$1;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                ProfileIconKt.ProfileIcon(modifier, str, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
