/*
 * Callback that launches a SetFlagCoroutine over the captured MutableState and SheetState in the
 * captured scope. Unlike the other Function0 actions here, it returns the value of
 * CoroutineLauncher.launch instead of Unit.
 */
package app.signup3;

import androidx.compose.material3.SheetState;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class LaunchProfileLoadAction implements Function0 {

    public final MutableState profileRepository;
    public final SheetState colors;
    public final CoroutineScope coroutineScope;

    public LaunchProfileLoadAction(
        MutableState profileRepository,
        SheetState colors,
        CoroutineScope coroutineScope
    ) {
        this.coroutineScope = coroutineScope;
        this.colors = colors;
        this.profileRepository = profileRepository;
    }

    @Override
    public final Object invoke() {
        // Each call creates a new SetFlagCoroutine; its trailing null is passed as written.
        return CoroutineLauncher.launch(
            this.coroutineScope,
            null,
            null,
            new SetFlagCoroutine(this.profileRepository, this.colors, null),
            3
        );
    }
}
