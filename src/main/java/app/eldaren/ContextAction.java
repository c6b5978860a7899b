/*
 * Click action that hands the captured mutable state and Android context to openHelpPage and
 * returns Unit; the context stays referenced as long as this function object lives.
 */
package app.eldaren;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextAction implements Function0<Unit> {

    public ContextAction(MutableState mutableState, Context context) {
        this.mutableState = mutableState;
        this.context = context;
    }

    public final MutableState mutableState;
    public final Context context;

    @Override
    public final Unit invoke() {
        DalleNorScreenKt.openHelpPage(mutableState, context);
        return Unit.INSTANCE;
    }
}
