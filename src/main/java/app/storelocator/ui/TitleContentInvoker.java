/*
 * When called with a Composer, renders ConsigneeNameText for the stored title string, with
 * updateChangedFlags(1) as the changed value.
 */
package app.storelocator.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleContentInvoker implements Function2 {
    public final String title;

    public TitleContentInvoker(String title, int unused) {
        this.title = title;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The Integer second argument is only checked to be non-null through getClass, so null
        // throws before rendering starts.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        StoreLocationCardKt.ConsigneeNameText(title, composer, changed);
        return Unit.INSTANCE;
    }
}
