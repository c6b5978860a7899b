package app.settings.ui;

import W2.c0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel;

import gs.I_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recompose lambda for the store content screen, holding the nav controller, location and scope.
 */
public final class DropLocationStoreContent implements Function2 {
    public final boolean flag;
    public final c0_2 navController;
    public final DropLocationModel location;
    public final I_2 scope;

    public DropLocationStoreContent(boolean flag, c0_2 navController, DropLocationModel location, I_2 scope, int changed) {
        this.flag = flag;
        this.navController = navController;
        this.location = location;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Constant flag 1, because the constructor's changed is dropped.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        StoreDetailsKt.StoreContent(this.flag, navController, this.location, scope, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
