/*
 * Stores three strings and a changed-flags mask so that labelText can be composed again with them,
 * using the Composer given to invoke.
 */
package app.preferences.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that re-invokes {@code PreferencesCards.labelText} with the three captured
 * strings and the updated changed flags.
 */
public final class TextFunction2 implements Function2 {

    /**
     * first, second and third are all Strings handed to labelText in this order, so swapping two
     * of them compiles and shows the texts in the wrong places.
     */
    public final String first;
    public final String second;
    public final String third;
    public final int changedFlags;

    public TextFunction2(String first, String second, String third, int changedFlags) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Number) changed).intValue();
        // A stored mask of 4 yields 4 | 1 = 5 before updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PreferencesCards.labelText(this.first, this.second,
                this.third, c, changedFlags);
        return Unit.INSTANCE;
    }
}
