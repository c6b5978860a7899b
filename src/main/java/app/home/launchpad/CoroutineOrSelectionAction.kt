package app.home.launchpad

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class CoroutineOrSelectionAction(
    val first: Any?, val second: Any?, val third: Any?, val mode: Int
) : Function0<Unit> {
    // Mode 0 launches the delayed reset; any other mode updates the text selection.
    override fun invoke() {
        // first, second and third are cast differently per mode, so a caller must pass values that
        // match the mode or the cast fails at runtime.
        when (mode) {
            0 -> {
                // In mode 0, third is the tint state and second is the SheetState value handed to
                // LaunchPadDelayedReset.
                coroutines.CoroutineLauncher.launch(
                    first as kotlinx.coroutines.CoroutineScope,
                    null,
                    null,
                    LaunchPadDelayedReset(
                        third as MutableState<LaunchPadTintDemoState>,
                        second as SheetState,
                        null
                    ),
                    3
                )
            }

            else -> {
                // In this mode the selection state comes from third, and the two LongRefs are
                // passed first then second.
                TextFieldSelectionState.f(
                    third as TextFieldSelectionState,
                    first as Ref.LongRef,
                    second as Ref.LongRef
                )
            }
        }
    }
}
