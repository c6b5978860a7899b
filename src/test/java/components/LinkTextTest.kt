package components

import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.StartProgram.Companion.composeRoot
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextStyle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LinkTextTest {
    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        listOfNotNull(node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null }) +
            node.children.flatMap { clickables(it) }

    @Test
    fun eachAddressInTheMessageOpensItself() {
        val opened = mutableListOf<String>()
        StartProgram.resetComposeDispatchers()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            LinkText("Claims: https://example.com/claims or www.example.org/help.", Modifier, TextStyle.Default) { opened += it }
        }
        ShadowLooper.idleMainLooper()
        val links = clickables(composeRoot(activity.window.decorView)!!)
        links.forEach { it.config.getOrNull(SemanticsActions.OnClick)!!.action!!.invoke() }
        assertEquals(listOf("https://example.com/claims", "www.example.org/help"), opened)
    }
}
