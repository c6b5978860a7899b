package app.ui

import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.StartProgram.Companion.composeRoot
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.core.model.TextFieldConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TextFieldTest {
    /** The texts that the field shows for an input with [errorId] and a config with [errorMessage]. */
    private fun shownTexts(errorId: Int?, errorMessage: String = ""): List<String> {
        val config = TextFieldConfig(
            modifier = Modifier,
            inputWrapper = InputWrapper("94105", errorId),
            labelResId = android.R.string.ok,
            onValueChange = {},
            onTrailingIconClicked = {},
            onClearIconClicked = {},
            onImeAction = {},
            errorMessageContentDescription = errorMessage
        )
        StartProgram.resetComposeDispatchers()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { TextField(config) }
        ShadowLooper.idleMainLooper()
        return texts(composeRoot(activity.window.decorView)!!)
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    @Test
    fun anErrorShowsTheTextOfItsIdUnlessTheConfigGivesAMessage() {
        assertEquals(listOf("OK"), shownTexts(errorId = null))
        assertEquals(listOf("OK", "Cancel"), shownTexts(errorId = android.R.string.cancel))
        assertEquals(listOf("OK", "Enter a ZIP code"), shownTexts(android.R.string.cancel, "Enter a ZIP code"))
    }
}
