/*
 * A composable Function2 that renders LabelCreatedScreenKtKt.DropdownHeader from a stored
 * MutableState flag and the page state, using a changed mask from updateChangedFlags(1). Its int
 * constructor argument is not stored.
 */
package app.payment.charges;

import androidx.compose.runtime.Composer;

import app.labelpage.LabelCreatedPageState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

public final class SectionContentLambda implements Function2{

    /**
     * The flag state that DropdownHeader receives, so the header can read and write it.
     */
    public final MutableState $flagState;
    public final LabelCreatedPageState screenState;

    public SectionContentLambda(MutableState flagState, LabelCreatedPageState state, int i) {
        $flagState = flagState;
        screenState = state;
    }

    public Object invoke(Object v1, Object v2) {
        Composer composer = (Composer) v1;
        Integer num = (Integer) v2;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        LabelCreatedScreenKtKt.DropdownHeader($flagState, screenState, composer, changed);
        return Unit.INSTANCE;
    }
}
