/*
 * Holds an intro state and a continue callback so the Compose runtime can rerun GuidanceSection
 * with them.
 */
package createclaim.ui;

import com.galberio.mobile.android.claims.createclaim.model.IntroState;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IntroContent2 implements Function2<Composer, Integer, Unit> {
    public final int flags;
    public final Function0<Unit> onContinue;
    public final IntroState state;

    public IntroContent2(IntroState introState, Function0 function0, int i) {
        this.state = introState;
        this.onContinue = function0;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * The runtime's int is not used. The captured flags, ORed with 1, are normalised by
     * updateChangedFlags and passed on with the state and callback.
     */
    public final void invoke(Composer composer, int i) {
        AddressComposables.GuidanceSection(this.state, this.onContinue, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
    }
}
