/*
 * Replays a TextField call built from a TextFieldConfig and an enabled flag, passing the stored
 * changed word and defaults mask back with the current composer.
 */
package app.ui;

import com.galberio.mobile.android.core.model.TextFieldConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextFieldConfigComposable implements Function2 {

    public final TextFieldConfig config;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public TextFieldConfigComposable(TextFieldConfig config, boolean enabled, int changedFlags, int defaultFlags) {
        this.config = config;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // defaultFlags goes through unchanged, so parameters that took defaults on the first call
        // take them again on replay.
        TextFieldKt.TextField(this.config, enabled, composer, flags, defaultFlags);
        return Unit.INSTANCE;
    }
}
