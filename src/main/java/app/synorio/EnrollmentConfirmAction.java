package app.synorio;

import androidx.compose.material3.j6_2;

import coroutines.BuildersKt__Builders_commonKt;
import coroutines.CoroutineScope;
import navigation.NavController;
import tracing.ThreadLocalTraceContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnrollmentConfirmAction implements Function0 {
    public final boolean $isAuthorize;
    public final NavController $navigator;
    public final CoroutineScope $scope;
    public final j6_2 $sheetState;

    public EnrollmentConfirmAction(
            final boolean $isAuthorize,
            final NavController $navigator,
            final j6_2 $sheetState,
            final CoroutineScope $scope) {
        this.$isAuthorize = $isAuthorize;
        this.$navigator = $navigator;
        this.$sheetState = $sheetState;
        this.$scope = $scope;
    }

    @Override
    public final Object invoke() {
        // Finishes this thread's trace, if there is one, before any navigation.
        final ThreadLocalTraceContext tracer = ThreadLocalTraceContext.holder.get();
        if (tracer != null) {
            tracer.finish();
        }
        // In authorize mode navigateBack runs twice, popping two entries; otherwise it runs once.
        if (this.$isAuthorize) {
            this.$navigator.navigateBack();
        }
        this.$navigator.navigateBack();
        // DelayedLabelLambda is launched only when e() is true, and only after the navigation
        // calls have run.
        if (this.$sheetState.e()) {
            final DelayedLabelLambda block = new DelayedLabelLambda(this.$sheetState, null);
            BuildersKt__Builders_commonKt.launch$default(this.$scope, null, null, block, 3);
        }
        return Unit.INSTANCE;
    }
}
