/*
 * Save step for a saver: it ignores the SaverScope and stores the ScrollState as its current
 * value, boxed as an Integer.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class c1_2 implements Function2 {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaverScope scope = (SaverScope)obj;
        return Integer.valueOf(((ScrollState)obj2).getValue());
    }
}
