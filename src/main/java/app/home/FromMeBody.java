/*
 * Re-renders FromMeScreensKt.SelectionCheckbox with the FromMeData captured at construction.
 * updateChangedFlags receives the constant 1, and the integer passed to invoke is read and then
 * discarded.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.galberio.mobile.android.tracking.home.model.FromMeData;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FromMeBody implements Function2 {
    public final FromMeData f$0;

    public FromMeBody(FromMeData fromMeData, int i) {
        this.f$0 = fromMeData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        FromMeScreensKt.SelectionCheckbox(this.f$0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
