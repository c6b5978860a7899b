/*
 * Replays a SectionDivider call from a Compose restart, keeping the two paddings, the original
 * changed mask and the defaults mask captured at construction.
 */
package app.lorlelio;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that renders the section divider with the captured paddings.
 */
public final class CommPrefsParamsContent implements Function2 {

    public final int first;

    public final int second;

    public final int changed;

    public final int defaults;

    public CommPrefsParamsContent(int first, int second, int changed, int defaults) {
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the low bit of the captured mask before updateChangedFlags, so a mask of 4 becomes
        // 5; defaults is passed through unchanged after the flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LorleLioScreenKt.SectionDivider(this.first, this.second, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
