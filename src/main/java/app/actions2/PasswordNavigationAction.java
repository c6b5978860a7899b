/*
 * Callback that opens one of two password screens. With isEditPassword set, it opens the
 * edit-password screen with a fixed mode string. Otherwise it opens the reset-password screen with
 * both flags false. Either way the loading state held by context is reset afterwards, even when
 * the navigator is null and no navigation happens.
 */
package app.actions2;

import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination;
import com.galberio.mobile.android.navigation.destination.PersonalInfoDestination;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PasswordNavigationAction implements Function0 {
    public final boolean isEditPassword;
    public final NavHostController navigator;
    public final Object context;

    /**
     * Argument order differs from the field order and from the sibling actions: navigator and
     * context come first and the flag last, so call sites must match this order.
     */
    public PasswordNavigationAction(NavHostController navigator, Object context, boolean isEditPassword) {
        this.isEditPassword = isEditPassword;
        this.navigator = navigator;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean isEditPassword = this.isEditPassword;
        NavHostController navigator = this.navigator;
        Object context = this.context;
        if (isEditPassword) {
            if (navigator != null) {
                navigator.navigate(new PersonalInfoDestination.EditPasswordScreen("EDIT_PASSWORD"));
            }
            NavigationHelpersKt.resetLoadingState(context);
        } else {
            if (navigator != null) {
                navigator.navigate(new LoginAndSignUpDestination.ResetPasswordScreen(Boolean.FALSE, false));
            }
            NavigationHelpersKt.resetLoadingState(context);
        }
        return Unit.INSTANCE;
    }
}
