/*
 * Re-renders FromMeScreensKt.FromMeDetails with sixteen values captured at construction: the
 * FromMeData item, two mutable states, a string, four one-argument callbacks, a three-argument
 * callback, a navigation controller, user preferences, an Android context, a coroutine scope and
 * three flags. Fields f$0 to f$15 follow both the constructor order and the callee's parameter
 * order.
 */
package app.home;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.tracking.home.model.FromMeData;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FromMeContent implements Function2 {
    public final FromMeData f$0;
    public final MutableState f$1;
    public final String f$2;
    public final Function1 f$3;
    public final NavController f$4;
    public final boolean f$5;
    public final Function1 f$6;
    public final Function1 f$7;
    public final Function1 f$8;
    public final UserDataPreference f$9;
    public final Context f$10;
    public final CoroutineScope f$11;
    public final Function3 f$12;
    public final boolean f$13;
    public final MutableState f$14;
    public final boolean f$15;

    /**
     * The first sixteen parameters map one to one onto f$0 through f$15, so any reordering must
     * keep the argument order of FromMeDetails in step.
     */
    public FromMeContent(FromMeData fromMeData, MutableState mutableState2, String str, Function1 function1, NavController navController, boolean z, Function1 function12, Function1 function13, Function1 function14, UserDataPreference userDataPreference, Context context, CoroutineScope coroutineScope, Function3 function3, boolean z2, MutableState mutableState22, boolean z3, int i) {
        this.f$0 = fromMeData;
        this.f$1 = mutableState2;
        this.f$2 = str;
        this.f$3 = function1;
        this.f$4 = navController;
        this.f$5 = z;
        this.f$6 = function12;
        this.f$7 = function13;
        this.f$8 = function14;
        this.f$9 = userDataPreference;
        this.f$10 = context;
        this.f$11 = coroutineScope;
        this.f$12 = function3;
        this.f$13 = z2;
        this.f$14 = mutableState22;
        this.f$15 = z3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed value is fixed at 1 rather than taken from a stored field.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The final 0 is passed unchanged after the changed value, so FromMeDetails receives the
        // same two integers on every call.
        FromMeScreensKt.FromMeDetails(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, this.f$15, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
