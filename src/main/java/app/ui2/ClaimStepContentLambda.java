/*
 * Redraws TrailingIconRow as a function of a Composer and an Int. It forwards a Painter, two
 * callbacks, five strings and an AddressTrailingIconExtraParams captured at construction. The
 * stored changedFlags goes as a separate last argument, while the Composer flags are always 1.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.address5.AddressTrailingIconExtraParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.painter.Painter;

public final class ClaimStepContentLambda implements Function2 {
    public final Painter state;
    public final Function0 onBack;
    public final Function0 onNext;
    public final String title;
    public final String subtitle;
    public final String message;
    public final AddressTrailingIconExtraParams item;
    public final String label;
    public final String hint;
    public final int changedFlags;

    /**
     * changedFlags comes from the last constructor argument, i2.
     */
    public ClaimStepContentLambda(Painter painter, Function0 function0, Function0 function02, String str, String str2, String str3, AddressTrailingIconExtraParams addressTrailingIconExtraParams, String str4, String str5, int i, int i2) {
        this.state = painter;
        this.onBack = function0;
        this.onNext = function02;
        this.title = str;
        this.subtitle = str2;
        this.message = str3;
        this.item = addressTrailingIconExtraParams;
        this.label = str4;
        this.hint = str5;
        this.changedFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Painter painter = this.state;
        ((Integer) obj2).intValue();
        // changedFlags is passed unchanged rather than ORed with 1. This differs from lambdas such
        // as DialogContentLambda, which merge their stored flags into the Composer flags.
        TextFieldComposables.TrailingIconRow(painter, this.onBack, this.onNext, this.title, this.subtitle, this.message, this.item, this.label, this.hint, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
