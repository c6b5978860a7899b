package app.signup3;

import androidx.compose.material3.j6_2;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

import runtime.MutableState2;

/**
 * Function0 that starts SetFlagCoroutine in the captured scope and returns the launched job rather
 * than Unit.
 */
public final class LaunchProfileLoadAction implements Function0 {

    public final MutableState2 profileRepository;
    public final j6_2 colors;
    public final CoroutineScope coroutineScope;

    public LaunchProfileLoadAction(
        MutableState2 profileRepository,
        j6_2 colors,
        CoroutineScope coroutineScope
    ) {
        this.coroutineScope = coroutineScope;
        this.colors = colors;
        this.profileRepository = profileRepository;
    }

    @Override
    public final Object invoke() {
        // Passing 3 as the mask tells launch$default to use its defaults for the two null
        // arguments.
        return CoroutineLauncher.launch$default(
            this.coroutineScope,
            null,
            null,
            new SetFlagCoroutine(this.profileRepository, this.colors, null),
            3
        );
    }
}
