/*
 * Re-invokes HandleEffects with the captured verify events, verify state, navigation controller
 * and content lambda, passing through the composer it receives. The second argument is unboxed
 * with intValue, so it must be a non-null Integer.
 */
package jaldelin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.address.correction.JaldeLinVerifyEvents;
import app.address.correction.JaldeLinVerifyState;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentComposeLambda implements Function2 {
    public final Function3 content;
    public final JaldeLinVerifyState model;
    public final JaldeLinVerifyEvents config;
    public final NavHostController navigator;
    public final int flags;

    /**
     * Constructor order (flags, events, state, navigator, content) differs from the order
     * HandleEffects receives them, so callers must follow this signature rather than the call
     * below.
     */
    public ContentComposeLambda(int flags, JaldeLinVerifyEvents config, JaldeLinVerifyState model, NavHostController navigator, Function3 content) {
        this.content = content;
        this.model = model;
        this.config = config;
        this.navigator = navigator;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Bit 0 is ORed into the stored flags, so a stored 0 is passed on as 1 and a stored 4 as
        // 5.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        JaldeLinEffectsKt.HandleEffects(this.config, this.model, this.navigator, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
