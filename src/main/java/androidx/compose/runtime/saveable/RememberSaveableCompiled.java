package androidx.compose.runtime.saveable;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/**
 * rememberSaveable(inputs, init) in its compiled form, for Kotlin callers that hold an explicit
 * Composer (Kotlin cannot name RememberSaveableKt): the inputs, the initial-value factory, then the
 * composer and the changed flags.
 */
public final class RememberSaveableCompiled {
    private RememberSaveableCompiled() {
    }

    public static Object rememberSaveable(Object[] inputs, Function0<?> init, Composer composer, int changed) {
        return RememberSaveableKt.rememberSaveable(inputs, init, composer, changed);
    }
}
