package app.synorio

import androidx.compose.material3.SheetState as j6_2
import kotlinx.coroutines.CoroutineScope

class DelayedLabelLambdaI(
    private val state: j6_2
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Calls d(), the same as the D and G variants.
        state.hide()
    }
}
