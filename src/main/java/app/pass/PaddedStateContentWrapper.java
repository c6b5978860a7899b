/*
 * Calls ReturnContent with the padding, NavHostController, NavBackStackEntry and
 * InStoreActivityModel captured at construction, taking the Composer from the first invoke
 * argument. The stored flags word is reused on every call, so repeated invocations render with
 * identical inputs.
 */
package app.pass;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.layout.PaddingValues;

import instore.model.InStoreActivityModel;
import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaddedStateContentWrapper implements Function2 {
    public final PaddingValues padding;

    /**
     * Flags word supplied by the creator; invoke ORs in bit 0 before updateChangedFlags, so a
     * stored 4 is passed on as 5.
     */
    public final int changedFlags;


    public PaddedStateContentWrapper(PaddingValues f0_2, NavHostController navController2, NavBackStackEntry navBackStackEntry, InStoreActivityModel inStoreActivityModel, int i) {
        this.padding = f0_2;
        this.header = navController2;
        this.content = navBackStackEntry;
        this.state = inStoreActivityModel;
        this.changedFlags = i;
    }

    public final NavBackStackEntry content;

    /**
     * Holds the NavHostController despite its name; it is the second ReturnContent argument, after
     * the padding.
     */
    public final NavHostController header;

    public final InStoreActivityModel state;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The order here, padding, controller, entry, model, composer, flags, must match
        // ReturnContent's parameters, since the stored fields are not checked against them.
        ReturnScreenKt.ReturnContent(this.padding, this.header, this.content, this.state, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
