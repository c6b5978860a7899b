/*
 * Re-invokes AddressCard with the captured generic state and the enabled and expanded flags, using
 * the composer supplied by the caller.
 */
package jaldelin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.address.correction.JaldeLinGenericState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExpandComposeLambda implements Function2 {
    public final JaldeLinGenericState config;
    public final boolean enabled;
    public final boolean expanded;

    public ExpandComposeLambda(JaldeLinGenericState config, boolean enabled, boolean expanded, int i) {
        this.config = config;
        this.enabled = enabled;
        this.expanded = expanded;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // The changed mask is the fixed constant 433 rather than a captured value, so every
        // invocation reports the same change bits regardless of what the constructor received.
        int changed = RecomposeScopeImplKt.updateChangedFlags(433);
        AddressCorrectionPartsKt.AddressCard(this.config, this.enabled, this.expanded, composer, changed);
        return Unit.INSTANCE;
    }
}
