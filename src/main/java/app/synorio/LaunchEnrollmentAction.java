package app.synorio;

import androidx.compose.material3.j6_2;

import coroutines.BuildersKt__Builders_commonKt;
import coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

public final class LaunchEnrollmentAction implements Function0 {
    public final CoroutineScope $scope;
    public final j6_2 $sheetState;

    public LaunchEnrollmentAction(final j6_2 $sheetState, final CoroutineScope $scope) {
        this.$scope = $scope;
        this.$sheetState = $sheetState;
    }

    @Override
    public final Object invoke() {
        // Returns the result of the launch call rather than Unit. The sheet work runs on the
        // captured scope.
        final StateResetLambda block = new StateResetLambda(this.$sheetState, null);
        return BuildersKt__Builders_commonKt.launch$default(this.$scope, null, null, block, 3);
    }
}
