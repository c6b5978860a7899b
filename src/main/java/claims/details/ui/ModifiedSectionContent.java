/*
 * Composable body that renders searchBar with a captured Modifier, SearchViewModel and
 * CallbackHolder. It passes the supplied Composer and a fixed flag value on every invocation.
 */
package claims.details.ui;

import androidx.compose.ui.Modifier;

import app.claims4.CallbackHolder;
import app.claims4.SearchViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifiedSectionContent implements Function2 {
    public final Modifier modifier;
    /**
     * The constructor stores its state parameter here under the name contentState.
     */
    public final SearchViewModel contentState;
    /**
     * The constructor stores its style parameter here under the name contentStyle.
     */
    public final CallbackHolder contentStyle;

    public ModifiedSectionContent(Modifier modifier, SearchViewModel state, CallbackHolder style, int unused) {
        this.modifier = modifier;
        this.contentState = state;
        this.contentStyle = style;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        // The changed argument is ignored; a fixed value of 7 is passed through updateChangedFlags instead.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        // Arguments follow searchBar's parameter order. The composer must be a Composer, or the
        // earlier cast throws ClassCastException.
        ClaimsComposablesKt.searchBar(modifier, contentState, contentStyle, composer1, changedFlags);
        return Unit.INSTANCE;
    }
}
