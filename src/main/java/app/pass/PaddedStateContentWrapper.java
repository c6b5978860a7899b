package app.pass;

import compose.util.ComposeUtils;

import androidx.compose.foundation.layout.F0_2;

import instore.model.InStoreActivityModel;
import navigation.NavController2;
import navigation.NavBackStackEntry;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for ReturnContent; the padding value is passed first, ahead of the controller,
 * entry and state captured at first composition.
 */
public final class PaddedStateContentWrapper implements Function2 {
    public final F0_2 padding;

    public final int changedFlags;


    public PaddedStateContentWrapper(F0_2 f0_2, NavController2 navController2, NavBackStackEntry navBackStackEntry, InStoreActivityModel inStoreActivityModel, int i) {
        this.padding = f0_2;
        this.header = navController2;
        this.content = navBackStackEntry;
        this.state = inStoreActivityModel;
        this.changedFlags = i;
    }

    public final NavBackStackEntry content;

    public final NavController2 header;

    public final InStoreActivityModel state;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 0 of changedFlags is forced on so the replayed call re-evaluates its inputs; the
        // Integer argument is only unboxed and otherwise ignored.
        ReturnScreenKt.ReturnContent(this.padding, this.header, this.content, this.state, (Composer) obj, ComposeUtils.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
