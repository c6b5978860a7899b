/*
 * Turns a click handler into coroutine work. invoke launches a block on the stored scope that runs
 * onClick, then returns Unit at once without waiting for that block.
 */
package app.home;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CoroutineClickLambda implements Function0 {
    public final CoroutineScope $scope;
    public final Function0 $onClick;

    public CoroutineClickLambda(CoroutineScope scope, Function0 onClick) {
        this.$scope = scope;
        this.$onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CoroutineLauncher.launch(this.$scope, null, null, (scope1, continuation) -> { this.$onClick.invoke(); return Unit.INSTANCE; }, 3);
        return Unit.INSTANCE;
    }
}
