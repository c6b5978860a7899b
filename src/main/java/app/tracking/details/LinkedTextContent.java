/*
 * Replays TrackingDetailsScreens.StatusText with a stored modifier and three strings, building the
 * changed mask from 1.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LinkedTextContent implements Function2 {
    public final String text;
    public final String linkText;
    public final Modifier modifier;
    public final String link;

    /**
     * changed is taken first and not kept.
     */
    public LinkedTextContent(int changed, Modifier modifier, String text, String linkText, String link) {
        this.text = text;
        this.linkText = linkText;
        this.modifier = modifier;
        this.link = link;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // StatusText takes the mask and Composer first, then modifier, text, linkText and link;
        // the three strings share a type, so the compiler does not check their order.
        TrackingDetailsScreens.StatusText(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.modifier, text, linkText, link);
        return Unit.INSTANCE;
    }
}
