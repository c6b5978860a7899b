/*
 * Composer callback that redraws ReturnToSenderSection from a captured NavController,
 * UserDataPreference and String, with flags derived from 1.
 */
package app.ui.delivery;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class UserDataLambda implements Function2 {
    public final /* synthetic */ String f$1;
    public final /* synthetic */ NavController f$0;
    public final /* synthetic */ UserDataPreference f$2;

    /**
     * The String is the third parameter but is stored as f$1. ReturnToSenderSection receives the
     * nav controller, the user data, then the String.
     */
    public /* synthetic */ UserDataLambda(NavController navController, UserDataPreference userDataPreference, String str, int i) {
        this.f$0 = navController;
        this.f$2 = userDataPreference;
        this.f$1 = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The check on the second argument throws for null; its value is ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ChangeDeliveryReturnKt.ReturnToSenderSection(this.f$0, this.f$2, this.f$1, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
