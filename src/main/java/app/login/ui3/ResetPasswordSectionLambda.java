/*
 * Renders LoginFormPartsKt.showVerifyEmailSheet with the seven values stored at construction: the
 * UserLoginAction, dismiss callback, navigator, user data, verify-email view model, email input
 * and additional input. The composer comes from the first invoke argument, and the change flags
 * are built from 1. The class keeps no state beyond these final fields, so each invoke renders the
 * sheet from the same captured instances.
 */
package app.login.ui3;

import com.galberio.mobile.android.core.model.InputWrapper;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ResetPasswordSectionLambda implements Function2 {
    public final UserLoginAction $alertViewModel;
    public final Function0 $onDismiss;
    public final NavHostController $navigator;
    public final UserDataPreference $userData;
    public final VerifyEmailViewModel $verifyEmailViewModel;
    public final InputWrapper $emailInput;
    public final InputWrapper $additionalField;

    /**
     * The two InputWrapper parameters are stored in order, the first as the email input and the
     * second as the additional field, and they are passed to the sheet in that same order.
     */
    public ResetPasswordSectionLambda(UserLoginAction alertViewModel, Function0 function0, NavHostController navController2, UserDataPreference userDataPreference, VerifyEmailViewModel verifyEmailViewModel, InputWrapper inputWrapper, InputWrapper inputWrapper2, int i) {
        this.$alertViewModel = alertViewModel;
        this.$onDismiss = function0;
        this.$navigator = navController2;
        this.$userData = userDataPreference;
        this.$verifyEmailViewModel = verifyEmailViewModel;
        this.$emailInput = inputWrapper;
        this.$additionalField = inputWrapper2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Changes made through the captured view model or inputs show up on the next invoke,
        // because the same instances are passed each time.
        LoginFormPartsKt.showVerifyEmailSheet(this.$alertViewModel, this.$onDismiss, this.$navigator, this.$userData, this.$verifyEmailViewModel, this.$emailInput, this.$additionalField, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
