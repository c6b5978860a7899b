/*
 * Function1 whose behaviour is set by the constructor int. 0 reads three composition locals and
 * builds an m from them; any other value returns Unit.
 */
package androidx.compose.foundation;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import runtime.CompositionLocalScope;
import androidx.compose.ui.unit.Density;

public final class N0_2 implements Function1 {
    public final /* synthetic */ int a;

    public N0_2(int n) {
        this.a = n;
    }

    @Override
    public final Object invoke(Object object) {
        // Case 0 falls through to the code after the switch; the default branch casts its argument
        // to Integer and returns Unit without using it.
        switch (this.a) {
            default: {
                Integer n = (Integer)object;
                return Unit.INSTANCE;
            }
            case 0: 
        }
        CompositionLocalScope scope = (CompositionLocalScope)object;
        int n = n_2.a;
        Context defaultContext = (Context)scope.get(AndroidCompositionLocals_androidKt.b_4);
        Density density = (Density)scope.get(androidx.compose.ui.platform.Q0_2.h_4);
        J0_2 config = (J0_2)scope.get(K0_2.a);
        // With no J0_2 in scope the result is null, not an m, even though the context and density
        // have already been read.
        if (config == null) {
            return null;
        }
        return new m(defaultContext, density, config.a, config.b);
    }
}
