/*
 * Wraps one of two stored composable calls behind a single Function2. The kind set by whichever
 * constructor ran chooses which call invoke replays. The first constructor keeps the arguments for
 * PreferencesScreenKt.AddressBottomSheet, and the second keeps those for
 * AppHubScreen.AppHubContent. The Object fields are shared slots whose real type depends on kind,
 * so each branch casts them back before forwarding them along with the Composer.
 */
package app.preferences.ui;

import androidx.compose.material3.SheetState;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import kotlinx.coroutines.CoroutineScope;
import app.sysator.PreferenceViewModel;

import androidx.compose.runtime.Composer;

import app.hub.ui.AppHubScreen;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionContentWrapper implements Function2 {
    /**
     * 0 means the fields hold AddressBottomSheet arguments and 1 means they hold AppHubContent
     * arguments. The value never changes after construction.
     */
    public final int kind;
    public final Object preferences;
    public final Object userData;
    public final Object state;
    public final Object onConfirm;
    public final Object onCancel;
    public final Function0 onAction;
    public final Function0 onDismiss;
    public final int flags;

    public SectionContentWrapper(PreferencesDataModel preferences, NavController userData, PreferenceViewModel state, CoroutineScope onConfirm, SheetState onCancel, Function0 onAction, Function0 onDismiss, int flags) {
        this.kind = 0;
        this.preferences = preferences;
        this.userData = userData;
        this.state = state;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    /**
     * The four Function0 parameters are stored crosswise: onConfirm goes to onAction, onCancel to
     * onDismiss, onAction to onConfirm and onDismiss to onCancel. In this form the field names do
     * not match the parameter names.
     */
    public SectionContentWrapper(List preferences, UserDataPreference userData, NavHostController state, Function0 onConfirm, Function0 onCancel, Function0 onAction, Function0 onDismiss, int flags) {
        this.kind = 1;
        this.preferences = preferences;
        this.userData = userData;
        this.state = state;
        this.onAction = onConfirm;
        this.onDismiss = onCancel;
        this.onConfirm = onAction;
        this.onCancel = onDismiss;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                PreferencesDataModel preferences = (PreferencesDataModel) this.preferences;
                NavController userData = (NavController) this.userData;
                PreferenceViewModel state = (PreferenceViewModel) this.state;
                CoroutineScope onConfirm = (CoroutineScope) this.onConfirm;
                SheetState onCancel = (SheetState) this.onCancel;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The low bit is set before conversion, so flags 0 become RecomposeScopeImplKt.updateChangedFlags(1).
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PreferencesScreenKt.AddressBottomSheet(preferences, userData, state, onConfirm, onCancel, this.onAction, this.onDismiss, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            // Any kind other than 0 runs AppHubContent. The casts below only match what the second
            // constructor stored.
            default:
                List preferences2 = (List) this.preferences;
                UserDataPreference userData2 = (UserDataPreference) this.userData;
                NavHostController navigator = (NavHostController) this.state;
                Function0 onConfirm2 = (Function0) this.onConfirm;
                Function0 onCancel2 = (Function0) this.onCancel;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // The crossed storage is undone here. this.onAction and this.onDismiss, which hold
                // the constructor's onConfirm and onCancel, come first, followed by the
                // constructor's onAction and onDismiss. AppHubContent therefore receives the four
                // callbacks in constructor order.
                AppHubScreen.AppHubContent(preferences2, userData2, navigator, this.onAction, this.onDismiss, onConfirm2, onCancel2, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
