/*
 * Captures a PIN view model, two strings, a NavController, an enabled flag and a flags mask, and
 * on invoke replays SmsPinScreenKt.errorBanner with them and the Composer.
 */
package app.compose.screens;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.addphonenumber.PinVerificationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {

    public final PinVerificationViewModel model;
    public final String label;
    public final String hint;
    public final NavController presetModel;
    public final boolean enabled;
    public final int flags;

    public TextFieldContent(PinVerificationViewModel pinVerificationViewModel, String str, String str2, NavController navController2, boolean z, int i) {
        this.model = pinVerificationViewModel;
        this.label = str;
        this.hint = str2;
        this.presetModel = navController2;
        this.enabled = z;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored mask with bit 0 set, so a mask of 2 goes in as 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SmsPinScreenKt.errorBanner(this.model, this.label, this.hint, this.presetModel, this.enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
