package app.function.unit

import androidx.compose.ui.text.style.LineHeightStyle

class SavedCardStateMapper(
    private val kind: Int
) : Function1<Any?, Any> {
    /**
     * Kind 0 always returns false. Any other kind rebuilds a LineHeightStyle.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                p1 as Int
                return false
            }
            else -> {
                // Rebuilds a LineHeightStyle from its saved list form.
                val list = p1 as List<*>
                // defaultSpec is read but not used. The list needs at least three items (alignment,
                // trim, mode), or indexing throws.
                val defaultSpec = LineHeightStyle.Default
                val w = list[0] as LineHeightStyle.Alignment
                val h = list[1] as LineHeightStyle.Trim
                val f = list[2] as LineHeightStyle.Mode
                return LineHeightStyle(w, h, f)
            }
        }
    }
}
