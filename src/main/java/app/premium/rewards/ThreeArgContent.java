/*
 * Replays RewardsScreenKt.ImsStartupScreen with a stored ImsApiState, a Function3 content slot and
 * a click handler each time invoke is called with a Composer.
 */
package app.premium.rewards;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import ims.ImsApiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The last constructor argument is ignored, and the call always passes RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class ThreeArgContent implements Function2 {
    public final ImsApiState state;
    public final Function3 content;
    public final Function0 onClick;

    public ThreeArgContent(ImsApiState state, Function3 content, Function0 onClick, int ignored) {
        this.state = state;
        this.content = content;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer, because getClass runs on it. Its value
        // never reaches ImsStartupScreen.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        RewardsScreenKt.ImsStartupScreen(this.state, this.content, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
