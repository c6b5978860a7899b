/*
 * Replays UiComponents.SearchField with two saved strings, a modifier and a TextStyle, in the
 * order title, modifier, subtitle, textState.
 */
package app.ui;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifiedTextUpdater implements Function2 {
    public final /* synthetic */ String title;
    public final /* synthetic */ androidx.compose.ui.Modifier modifier;
    public final /* synthetic */ String subtitle;
    public final /* synthetic */ TextStyle textState;

    public ModifiedTextUpdater(String title, androidx.compose.ui.Modifier modifier, String subtitle, TextStyle textState, int updateChangedFlags) { this.title = title; this.modifier = modifier; this.subtitle = subtitle; this.textState = textState; }

    /**
     * The Composer is the parameter named width, and the Integer named composer is unboxed and
     * ignored. The flag word is always updateChangedFlags(1).
     */
    @Override
    public final Object invoke(Object width, Object composer) { Composer composer2 = (Composer) width; ((Integer) composer).intValue(); int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1); UiComponents.SearchField(title, modifier, subtitle, textState, composer2, updateChangedFlags); return Unit.INSTANCE; }
}
