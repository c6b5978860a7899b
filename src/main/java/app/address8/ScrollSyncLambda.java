/*
 * Wraps a two-Float callback. Each call is first forwarded to onScroll and is then followed by a
 * coroutine, launched on the stored scope, that runs ScrollToLetterJob with the first Float, the
 * stored offset, the position map and the LazyListState.
 */
package app.address8;

import androidx.compose.foundation.lazy.LazyListState;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScrollSyncLambda implements Function2 {

    public final Function2 onScroll;

    public final CoroutineScope coroutineScope;

    public final float offset;

    public final Map positions;

    public final LazyListState listState;

    public ScrollSyncLambda(Function2 function2, CoroutineScope coroutineScope, float f, Map map, LazyListState lazyListState) {
        this.onScroll = function2;
        this.coroutineScope = coroutineScope;
        this.offset = f;
        this.positions = map;
        this.listState = lazyListState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is null-checked through getClass before onScroll sees it, so a null
        // second Float throws before any work is done.
        Float f = (Float) obj;
        ((Float) obj2).getClass();
        this.onScroll.invoke(f, (Float) obj2);
        CoroutineLauncher.launch(this.coroutineScope, null, null, (scope1, continuation) -> new ScrollToLetterJob(f, this.offset, this.positions, this.listState).invoke(scope1, continuation), 3);
        return Unit.INSTANCE;
    }
}
