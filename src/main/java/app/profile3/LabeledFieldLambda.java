/*
 * Restart lambda for ProfileMenuItemKt.ProfileMenuItem. It keeps every argument of the original
 * call, including the caller's changed and defaults masks. It replays the call with the Composer
 * supplied when Compose restarts the scope.
 */
package app.profile3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledFieldLambda implements Function2 {
    public final Modifier modifier;
    public final float size;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final ComposableLambda content;
    /**
     * Changed-bit mask from the original call. invoke ORs 1 into it before passing it on.
     */
    public final int changed;
    /**
     * Default-argument mask from the original call, passed through unchanged.
     */
    public final int defaults;

    public LabeledFieldLambda(Modifier modifier, float size, boolean enabled, String title, String subtitle, Function0 onClick, ComposableLambda content, int changed, int defaults) {
        this.modifier = modifier;
        this.size = size;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // content is stored as a ComposableLambda and cast to Function2 here, because
        // ProfileMenuItem takes it as a two-argument composable.
        ProfileMenuItemKt.ProfileMenuItem(this.modifier, this.size, this.enabled, this.title, this.subtitle, this.onClick, (Function2) this.content, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
