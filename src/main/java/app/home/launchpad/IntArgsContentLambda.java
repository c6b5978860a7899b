/*
 * Redraws the count row composable from four captured integers and a boolean, drawing into the
 * Composer it is invoked with.
 */
package app.home.launchpad;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntArgsContentLambda implements Function2 {
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;
    public final boolean flag;

    public IntArgsContentLambda(int first, int second, int third, int fourth, boolean flag, int changed) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updated = RecomposeScopeImplKt.updateChangedFlags(1);
        // The four ints go in field order, first to fourth, then the flag; the Composer and the
        // flags from updateChangedFlags(1) come last.
        HomepageContent.countRow(this.first, this.second, this.third, this.fourth, this.flag, composer, updated);
        return Unit.INSTANCE;
    }
}
