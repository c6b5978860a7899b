/*
 * Starts a coroutine in the captured scope whose body runs
 * SignUpScreenContent.NavigateToCreateProfileLambda for the captured NavController. The navigation
 * happens inside that coroutine, not directly in invoke.
 */
package app.signup3;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchScreenAction implements Function0 {
    public final CoroutineScope $scope;
    public final NavController $navigator;

    public LaunchScreenAction(final NavController $navigator, final CoroutineScope $scope) {
        this.$scope = $scope;
        this.$navigator = $navigator;
    }

    @Override
    public final Object invoke() {
        // The navigation lambda is built outside the coroutine and bound to the navigator held by
        // this instance. The coroutine only calls it.
        final SignUpScreenContent.NavigateToCreateProfileLambda navigateToCreateProfileLambda = new SignUpScreenContent.NavigateToCreateProfileLambda(this.$navigator);
        CoroutineLauncher.launch(this.$scope, null, null, (scope1, continuation) -> { navigateToCreateProfileLambda.invoke(); return Unit.INSTANCE; }, 3);
        return Unit.INSTANCE;
    }
}
