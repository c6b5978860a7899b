/*
 * Composable lambda that draws one of two empty-state screens, chosen by the stored $swicthType.
 */
package mellatia;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.forgotusername.BriroLiaScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchContent implements Function2 {
    public final int $swicthType;

    /**
     * Only the second int is kept; the first is ignored.
     */
    public SwitchContent(int i, int i1) {
        this.$swicthType = i1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Both branches take their flags from the constant 1 and ignore the int argument.
     */
    public final void invoke(Composer composer, int i) {
        // 0 draws NoPackagesRow; any other value, negative ones included, draws
        // BriroLiaScreens.EmptyPlaceholder.
        switch (this.$swicthType) {
            case 0:
                MellaTiaContent.INSTANCE.NoPackagesRow(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                BriroLiaScreens.EmptyPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
    }
}
