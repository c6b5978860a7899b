package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for ProfileOptionsSection with one visibility flag and five click
 * callbacks. The trailing int constructor argument is never stored.
 */
public final class BooleanContentWrapper implements Function2 {
    public final boolean $showNoPreferences;
    public final Function0 $onFirstClick;
    public final Function0 $onSecondClick;
    public final Function0 $onThirdClick;
    public final Function0 $onFourthClick;
    public final Function0 $onFifthClick;

    public BooleanContentWrapper(boolean showNoPreferences, Function0 onFirstClick, Function0 onSecondClick, Function0 onThirdClick, Function0 onFourthClick, Function0 onFifthClick, int i) {
        this.$showNoPreferences = showNoPreferences;
        this.$onFirstClick = onFirstClick;
        this.$onSecondClick = onSecondClick;
        this.$onThirdClick = onThirdClick;
        this.$onFourthClick = onFourthClick;
        this.$onFifthClick = onFifthClick;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        ((Integer) num).intValue();
        // The flags passed are built from the constant 1 alone, so no captured change state
        // reaches ProfileOptionsSection.
        ProfileOptionsSectionKt.ProfileOptionsSection(this.$showNoPreferences, this.$onFirstClick, this.$onSecondClick, this.$onThirdClick, this.$onFourthClick, this.$onFifthClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
