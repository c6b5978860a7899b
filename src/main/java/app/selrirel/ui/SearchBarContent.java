package app.selrirel.ui;

import composestate.ComposeUtils;
import composestate.MutableState2;

import navigation.NavController2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for the navigation top bar. The constructor takes the flags first, unlike
 * the field order.
 */
public final class SearchBarContent implements Function2 {
    public final MutableState2 stateHolder;
    public final NavController2 navigator;

    public final int changedFlags;

    public SearchBarContent(int changedFlags, MutableState2 stateHolder, NavController2 navigator) {
        this.stateHolder = stateHolder;
        this.navigator = navigator;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The stored flags get bit 0 set, so even flags become odd; an odd value is unchanged.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        RetailLocationScreensKt.NavigationTopBar(this.stateHolder, this.navigator, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
