/*
 * Captures an SDMResponseState along with a Context, a navigation controller, a three-argument
 * function and a sheet state. On each Compose invocation it forwards them to
 * TextNotificationsScreenKt2.HandleSdmResponse. The constructor's int is kept and combined with
 * the lowest bit before updateChangedFlags.
 */
package app.alerts;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import app.emailalerts.SDMResponseState;

import android.content.Context;

import androidx.compose.material3.SheetState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ProgressContent implements Function2 {
    /**
     * Fixed for this instance; a different response state needs a new callback object.
     */
    public final SDMResponseState sdmResponseState;
    public final Context context;
    public final NavHostController navController;
    public final Function3 function3;
    public final SheetState dialogState;

    public final int changedFlags;

    public ProgressContent(SDMResponseState sdmResponseState, Context context, NavHostController navController, Function3 function3, SheetState dialogState, int i) {
        this.sdmResponseState = sdmResponseState;
        this.context = context;
        this.navController = navController;
        this.function3 = function3;
        this.dialogState = dialogState;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // For example, stored flags 2 give 3 before updateChangedFlags, while flags that are
        // already odd are left unchanged by the OR.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TextNotificationsScreenKt2.HandleSdmResponse(this.sdmResponseState, this.context, this.navController, this.function3, this.dialogState, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
