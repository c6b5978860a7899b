/*
 * Compose content lambda that renders StoreDetailsKt.StoreContent from a captured flag, navigation
 * host, drop location and coroutine scope. invoke adds only the composer and a change mask built
 * from the constant 1.
 */
package app.settings.ui;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DropLocationStoreContent implements Function2 {
    /**
     * Boolean forwarded as StoreContent's first argument.
     */
    public final boolean flag;
    public final NavHostController navController;
    public final DropLocationModel location;
    public final CoroutineScope scope;

    public DropLocationStoreContent(boolean flag, NavHostController navController, DropLocationModel location, CoroutineScope scope, int changed) {
        this.flag = flag;
        this.navController = navController;
        this.location = location;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Uses updateChangedFlags(1) regardless of the Integer passed to invoke, which is only
        // type-checked on the line above.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        StoreDetailsKt.StoreContent(this.flag, navController, this.location, scope, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
