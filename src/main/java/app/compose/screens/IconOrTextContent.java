/*
 * Two Function2 roles, chosen by kind. Kind 0 casts target and value to a PIN view model and a
 * String and re-calls SmsPinScreenKt.helperText with the Composer. Any other kind casts them to
 * t0.I_2 and an Icon and calls b on the target with the icon.
 */
package app.compose.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.graphics.drawable.Icon;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.addphonenumber.PinVerificationViewModel;

public final class IconOrTextContent implements Function2 {

    public final int kind;
    public final Object target;
    public final Object value;

    /**
     * The third argument becomes kind, so new IconOrTextContent(vm, 5, 0, text) selects the
     * helperText branch whatever the second int is.
     */
    public  IconOrTextContent(Object obj,  int i,  int i2,  Object obj2) {
        this.kind = i2;
        this.target = obj;
        this.value = obj2;
    }

    @Override
    public final Object invoke(Object obj,  Object obj2) {
        switch (this.kind) {
            case 0:
                PinVerificationViewModel pinVerificationViewModel = (PinVerificationViewModel) this.target;
                String str = (String) this.value;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SmsPinScreenKt.helperText(pinVerificationViewModel, str, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                t0.I_2 iconRenderer = (t0.I_2) this.target;
                Icon icon = (Icon) this.value;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Passes a fixed constant through updateChangedFlags, unlike the helperText
                // branch, which passes 1.
                iconRenderer.b(icon, composer2, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
        }
    }
}
