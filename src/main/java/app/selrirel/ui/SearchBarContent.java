/*
 * Keeps a MutableState, a navigation controller and the caller's changed flags, and draws
 * RetailLocationScreensKt.ConfirmationDialog with the first two on each Compose invocation.
 */
package app.selrirel.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for the leave-screen confirmation dialog. The constructor takes the flags first, unlike
 * the field order.
 */
public final class SearchBarContent implements Function2 {
    /**
     * Shared by reference with the creator; the dialog receives that same object.
     */
    public final MutableState stateHolder;
    public final NavHostController navigator;

    /**
     * The stored bitmask, merged with the lowest bit before each restart.
     */
    public final int changedFlags;

    public SearchBarContent(int changedFlags, MutableState stateHolder, NavHostController navigator) {
        this.stateHolder = stateHolder;
        this.navigator = navigator;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // For example, stored 2 becomes 3 and then goes through updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        RetailLocationScreensKt.ConfirmationDialog(this.stateHolder, this.navigator, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
