/*
 * Captures an options state, a navigation controller and a coroutine scope, and on invoke draws
 * PackageOptionsKt.PackageDetails with them and the Composer given as the first argument. The
 * second argument is ignored.
 */
package app.shipping;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.additionaloptions.AdditionalOptionsUserState;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModelRenderer implements Function2 {
    public final AdditionalOptionsUserState state;
    public final NavHostController model;
    public final CoroutineScope scope;

    public ModelRenderer(AdditionalOptionsUserState state, NavHostController model, CoroutineScope scope, int unused) {
        this.state = state;
        this.model = model;
        this.scope = scope;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // With no stored changed value, the flags are always derived from the constant 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        PackageOptionsKt.PackageDetails(this.state, this.model, this.scope, composer, flags);
        return Unit.INSTANCE;
    }
}
