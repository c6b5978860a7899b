/*
 * Composable lambda that draws the annotated link text: invoke casts its first argument to the
 * Composer, ignores the second, and calls AutoRenewScreenKt.AnnotatedLinkText with the context,
 * annotated text, label and map stored at construction. The stored references are reused unchanged
 * on each recomposition.
 */
package app.autorenew;

import android.content.Context;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.AnnotatedString;

public final class MapContentRenderer implements Function2 {
    public final Context context;
    public final AnnotatedString state;
    public final String label;
    public final Map values;

    // The trailing int is not used.
    public MapContentRenderer(
            Context context,
            AnnotatedString state,
            String label,
            Map values,
            int flags
    ) {
        this.context = context;
        this.state = state;
        this.label = label;
        this.values = values;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The constant 385 goes through updateChangedFlags before it is passed as the
        // changed-flags argument, so the flags are fixed and never come from the caller.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
        AutoRenewScreenKt.AnnotatedLinkText(
                this.context,
                this.state,
                this.label,
                this.values,
                composer,
                updateChangedFlags
        );
        return Unit.INSTANCE;
    }
}
