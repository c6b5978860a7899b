/*
 * Keeps one call's inputs together with its changed mask. invoke reads the composer from its first
 * argument and passes the stored mask on with bit 0 set.
 */
package app.home;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

/**
 * Function2 that recomposes MenuStateComposablesKt.ChangeDeliveryDialog with the captured dialog state,
 * context, text and preferences.
 */
public final class LoginContentLambda implements Function2 {
    public final String text;
    /**
     * The reference is fixed at construction, so a replaced preference reaches the dialog only
     * through a newly built lambda.
     */
    public final UserDataPreference userDataPreference;
    public final Context context;
    public final MutableState dialogState;
    public final int changed;

    public LoginContentLambda(MutableState mutableState, Context context, String text, UserDataPreference userDataPreference, int changed) {
        this.dialogState = mutableState;
        this.context = context;
        this.text = text;
        this.userDataPreference = userDataPreference;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // For a stored mask of 0, the dialog gets updateChangedFlags(1).
        MenuStateComposablesKt.ChangeDeliveryDialog(this.dialogState, this.context, this.text, this.userDataPreference, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
