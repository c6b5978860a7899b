/*
 * Replays RewardsScreenKt.RewardsScreen with a stored ResourceState, a Function3 content slot and
 * a click handler each time invoke receives a Composer. Nothing is computed here, and the stored
 * references are passed through exactly as they were given.
 */
package app.premium.rewards;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.checkout3.ResourceState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The last constructor argument is ignored, so the call always passes RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class ServiceContent implements Function2 {
    public final ResourceState service;
    public final Function3 content;
    public final Function0 onClick;

    public ServiceContent(ResourceState service, Function3 content, Function0 onClick, int ignored) {
        this.service = service;
        this.content = content;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The Integer argument is only checked for type and null, then dropped, so the caller's
        // flags never reach RewardsScreen.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        RewardsScreenKt.RewardsScreen(this.service, this.content, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
