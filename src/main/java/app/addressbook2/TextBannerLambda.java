/*
 * Restart block that redraws TextBanner with the text captured at construction and a constant flag
 * of 1.
 */
package app.addressbook2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextBannerLambda implements Function2 {
    public final String text;

    public TextBannerLambda(String text, int changed) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The first argument must be a Composer; any other type fails the cast before TextBanner
        // runs.
        AddressBookScreenKt.TextBanner(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
