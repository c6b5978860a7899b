/*
 * Captures every argument of AlertClickable.renderClickable and replays them on each Compose
 * invocation. These are an annotated string, a modifier, a text style, an enabled flag, start and
 * end ints, two click handlers and a tag map. Two flag values reach the target:
 * updateChangedFlags(1) as the regular changed bits, and extraChanged passed through as given.
 */
package app.alerts;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import java.util.Map;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifiedTextContent implements Function2 {
    public final AnnotatedString repository;
    public final Modifier modifier;

    public final TextStyle textStyle;
    public final boolean isEnabled;
    public final int start;

    public final int end;
    public final Function1 onClick;
    public final Map linkTags;

    public final Function1 onRegionClick;

    public final int extraChanged;

    /**
     * Only the two trailing ints need care: the tenth argument is not stored, and the eleventh
     * becomes extraChanged.
     */
    public ModifiedTextContent(AnnotatedString repository, Modifier modifier, TextStyle textStyle, boolean isEnabled, int start, int end, Function1 onClick, Map linkTags,
            Function1 onRegionClick, int i, int extraChanged) {
        this.repository = repository;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.isEnabled = isEnabled;
        this.start = start;
        this.end = end;
        this.onClick = onClick;
        this.linkTags = linkTags;
        this.onRegionClick = onRegionClick;
        this.extraChanged = extraChanged;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // extraChanged is neither OR-ed with 1 nor run through updateChangedFlags; only the
        // regular flags are.
        AlertClickable.renderClickable(this.repository, this.modifier, this.textStyle, this.isEnabled, this.start, this.end, this.onClick, this.linkTags, this.onRegionClick, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.extraChanged);
        return Unit.INSTANCE;
    }
}
