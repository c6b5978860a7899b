/*
 * Re-renders FromMeComposables.LazyItemList with two lists, two one-argument callbacks and a flag
 * captured at construction, passed in the interleaved order list, callback, flag, list, callback.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContent implements Function2 {
    public final List f$0;
    public final Function1 f$1;
    public final boolean f$2;
    public final List f$3;
    public final Function1 f$4;

    public ListContent(List list, Function1 function1, boolean z, List list2, Function1 function12, int i) {
        this.f$0 = list;
        this.f$1 = function1;
        this.f$2 = z;
        this.f$3 = list2;
        this.f$4 = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The constant 1 is used as the changed value on every call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        Function1 function1 = this.f$1;
        FromMeComposables.LazyItemList(this.f$0, function1, this.f$2, this.f$3, this.f$4, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
