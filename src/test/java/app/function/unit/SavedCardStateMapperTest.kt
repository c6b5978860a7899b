package app.function.unit

import androidx.compose.ui.text.style.LineHeightStyle
import org.junit.Assert.assertEquals
import org.junit.Test

class SavedCardStateMapperTest {
    @Test
    fun aSavedLineHeightStyleComesBackWithItsAlignmentTrimAndMode() {
        val style = LineHeightStyle(LineHeightStyle.Alignment.Bottom, LineHeightStyle.Trim.FirstLineTop, LineHeightStyle.Mode.Tight)
        assertEquals(style, SavedCardStateMapper(1)(listOf(style.alignment, style.trim, style.mode)))
    }
}
