/*
 * Re-runs the linkable text composable with the captured label, item list, enabled flag and
 * context whenever Compose calls it with a Composer.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContextHost implements Function2 {
    public final String label;
    /**
     * Held by reference and not copied here.
     */
    public final List items;
    public final boolean enabled;
    public final Context context;
    public final int $changed;

    public ComposeContextHost(String label2, List items2, boolean enabled2, Context context2, int $changed2) {
        this.label = label2;
        this.items = items2;
        this.enabled = enabled2;
        this.context = context2;
        this.$changed = $changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags are $changed with its lowest bit set, passed through updateChangedFlags; the
        // int handed to invoke is not used.
        AgreementComponents.LinkableText(this.label, this.items, this.enabled, this.context, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
