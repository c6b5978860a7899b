/*
 * Redraws AppSettingsScreenKt.BiometricSettingRow from a Composer callback. It passes the captured
 * login view model, Context, biometric settings view model and a mutable state, plus the received
 * composer and updated change flags. Each redraw reuses the same captured objects.
 */
package app.settings3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.userlogin.flow.LoginViewModel;
import biometric.BiometricSettingsViewModel;

public final class ScreenLambda implements Function2 {
    public final LoginViewModel owner;
    public final Context context;
    public final BiometricSettingsViewModel state;
    /**
     * Mutable state forwarded as BiometricSettingRow's fourth argument. This class neither reads
     * nor writes it, so any change to it comes from the callee or from the code that created it.
     */
    public final MutableState theme;

    public ScreenLambda(LoginViewModel loginViewModel, Context context, BiometricSettingsViewModel biometricSettingsViewModel, MutableState mutableState2, int changed) {
        this.owner = loginViewModel;
        this.context = context;
        this.state = biometricSettingsViewModel;
        this.theme = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        LoginViewModel loginViewModel = this.owner;
        Context context = this.context;
        BiometricSettingsViewModel biometricSettingsViewModel = this.state;
        MutableState mutableState2 = this.theme;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AppSettingsScreenKt.BiometricSettingRow(loginViewModel, context, biometricSettingsViewModel, mutableState2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
