package m1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** [painterResource] in the compiled form that the Kotlin callers use: resource id, composer, changed word. */
object c_2 {
    @JvmStatic
    fun a(id: Int, composer: Composer, changed: Int): Painter {
        val load: @Composable () -> Painter = { painterResource(id) }
        @Suppress("UNCHECKED_CAST")
        return (load as (Composer, Int) -> Painter).invoke(composer, 0)
    }
}
