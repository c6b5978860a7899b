/*
 * Holds the arguments for ToMeShipmentsScreen.MoreOptionsDropdown and passes them on unchanged, in
 * constructor order, whenever it is invoked with a Composer and an Integer.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes MoreOptionsDropdown with the captured label, state, callback and
 * confirmed flag.
 */
public final class TextButtonLambda implements Function2 {
    public final String $fix;
    public final MutableState $varType;
    public final Function0 $eligibleCount;
    public final boolean $confirmed;
    /**
     * The caller's changed mask. Invoke sets bit 0 on it and passes the result through
     * updateChangedFlags.
     */
    public final int $i;

    public TextButtonLambda(String fix, MutableState varType, Function0 eligibleCount, boolean confirmed, int i) {
        this.$fix = fix;
        this.$varType = varType;
        this.$eligibleCount = eligibleCount;
        this.$confirmed = confirmed;
        this.$i = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The Integer argument is unboxed and dropped, so only the captured mask decides the
        // flags.
        ToMeShipmentsScreen.MoreOptionsDropdown(this.$fix, this.$varType, this.$eligibleCount, this.$confirmed, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$i | 1));
        return Unit.INSTANCE;
    }
}
