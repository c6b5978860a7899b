package F0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The runtime's effects in their compiled form, under the name that the compiled-form callers
 * use: Kotlin callers that hold a composer cannot call the composable effects themselves.
 */
public final class U_2 {
    private U_2() {
    }

    /** LaunchedEffect(key, block). */
    @SuppressWarnings("unchecked")
    public static void e(Composer composer, Object key, Function2<?, ?, ?> block) {
        EffectsKt.LaunchedEffect(key,
                (Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?>) block,
                composer, 0);
    }

    /** DisposableEffect(key, effect). */
    @SuppressWarnings("unchecked")
    public static void c(Object key, Function1<?, ?> effect, Composer composer) {
        EffectsKt.DisposableEffect(key,
                (Function1<? super DisposableEffectScope, ? extends DisposableEffectResult>) effect,
                composer, 0);
    }

    /** The coroutine scope of the composition, cancelled when the caller leaves it. */
    public static CoroutineScope i(CoroutineContext context, Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(context, composer);
    }
}
