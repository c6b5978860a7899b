/*
 * Composable lambda that draws the search bar with the captured modifier and click callback each
 * time it is called with a Composer.
 */
package app.location.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifierButtonContent implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;

    public ModifierButtonContent(int changed, Modifier modifier, Function0 onClick) {
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // SearchBar takes the changed flags first and the Composer second, ahead of the modifier
        // and callback, unlike the other helpers called in this package.
        SearchBarKt.SearchBar(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.modifier, this.onClick);
        return Unit.INSTANCE;
    }
}
