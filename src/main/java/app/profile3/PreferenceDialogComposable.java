/*
 * One class serves two unrelated renderers, selected by kind. Its three Object fields are untyped
 * slots whose meaning depends on kind. For 0 they hold a NavController, a UserDataPreference and a
 * close callback for UserPreferencesScreenKt.ProfileRow. For any other value they hold a
 * ReviewAndPayInitialUserState, an ArrayList and a second ReviewAndPayInitialUserState for
 * LoginComposables.ReviewAndPayContent. Both paths pass flags with bit 0 set as the mask.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;

import app.payment.shipping.ReviewAndPayInitialUserState;
import app.shipping3.LoginComposables;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PreferenceDialogComposable implements Function2 {
    public final int kind;
    public final Object profile;
    public final Object addresses;
    public final Object onClose;
    public final int flags;

    /**
     * Nothing here checks the objects against kind; a mismatch only shows up as a
     * ClassCastException when invoke casts them.
     */
    public PreferenceDialogComposable(Object profile, Object addresses, Object onClose, int flags, int kind) {
        this.kind = kind;
        this.profile = profile;
        this.addresses = addresses;
        this.onClose = onClose;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // Only 0 selects ProfileRow; 1, negative values and every other int take the
        // ReviewAndPayContent path.
        switch (this.kind) {
            case 0: {
                NavController navigator = (NavController) this.profile;
                UserDataPreference userData = (UserDataPreference) this.addresses;
                Function0 onClose = (Function0) this.onClose;
                Composer composer = (Composer) composerObject;
                ((Number) changed).intValue();
                UserPreferencesScreenKt.ProfileRow(navigator, userData, onClose, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                ReviewAndPayInitialUserState initialState = (ReviewAndPayInitialUserState) this.profile;
                ArrayList addressList = (ArrayList) this.addresses;
                // In this path the slot named onClose holds a state object rather than a callback.
                ReviewAndPayInitialUserState closeState = (ReviewAndPayInitialUserState) this.onClose;
                Composer composer = (Composer) composerObject;
                ((Number) changed).intValue();
                LoginComposables.ReviewAndPayContent(initialState, addressList, closeState, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
