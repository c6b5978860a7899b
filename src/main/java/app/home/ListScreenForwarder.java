package app.home;

import java.util.List;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListScreenForwarder implements Function2 {
    public final int changedFlags;
    public final List items;
    public final String title;

    public ListScreenForwarder(List items, String title, int changedFlags) {
        this.items = items;
        this.title = title;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is added to the stored flags before updateChangedFlags, so stored 0 enters as 1.
        // The Composer is the one passed to invoke.
        ShipmentCards.showNotifications(this.items, this.title, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
