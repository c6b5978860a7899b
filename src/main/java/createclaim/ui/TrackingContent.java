/*
 * Holds the arguments of one TrackingNumberField call so the Compose runtime can rerun it. The
 * call gets the same tracking number, validation result, change, submit and cancel callbacks, and
 * modifier each time.
 */
package createclaim.ui;

import fe.AddressComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galberio.mobile.android.claims.createclaim.model.TrackingValidationResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TrackingContent implements Function2<Composer, Integer, Unit> {
    public final int flags;
    public final Function0<Unit> onCancel;
    public final Function1<String, Unit> onChange;
    public final Function0<Unit> onSubmit;
    public final TrackingValidationResult validationResult;
    public final String trackingNumber;
    public final Modifier modifier;

    /**
     * The arguments are kept in the order the field takes them, with the flags last.
     */
    public TrackingContent(String str, TrackingValidationResult trackingValidationResult, Function1 function1, Function0 function0, Function0 function02, Modifier modifier, int i) {
        this.trackingNumber = str;
        this.validationResult = trackingValidationResult;
        this.onChange = function1;
        this.onSubmit = function0;
        this.onCancel = function02;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * The runtime's int is ignored. The stored flags are ORed with 1 and normalised by
     * updateChangedFlags, and 0 is passed as the final argument.
     */
    public final void invoke(Composer composer, int i) {
        AddressComposables.TrackingNumberField(this.trackingNumber, this.validationResult, this.onChange, this.onSubmit, this.onCancel, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0);
    }
}
