/*
 * Function2 that redraws the error banner for a stored AddressState when called with a Composer
 * and a boxed Int.
 */
package app.address;

import app.address2.AddressState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentLambda implements Function2 {
    public final AddressState errorState;
    public ScreenContentLambda(AddressState errorState, int unused) { this.errorState = errorState; }

    @Override
    public final Object invoke(Object a, Object b) {
        ((Integer) b).getClass();
        // Uses a fixed 0x07 (bits 0 to 2) rather than any stored flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags( 0x07 );
        AddressFormKt.errorBanner( this.errorState, (Composer)a, flags );
        return Unit.INSTANCE;
    }
}
