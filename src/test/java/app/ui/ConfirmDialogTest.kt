package app.ui

import com.galberio.mobile.android.StartProgram.Companion.composeRoot
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galberio.mobile.android.StartProgram
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ConfirmDialogTest {
    private var confirmed = 0

    /** Shows the dialog as the terms screen calls it and returns the dialog window's root view. */
    private fun show(title: String?, positive: String?): View {
        StartProgram.resetComposeDispatchers()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            if (positive == null) {
                ConfirmDialog(title, "Accept the terms first", "", "desc", "", "title_tag", "desc_tag", "ok_tag") { confirmed++ }
            } else {
                ConfirmDialog(title, "Accept the terms first", positive = positive, onConfirm = { confirmed++ })
            }
        }
        ShadowLooper.idleMainLooper()
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    private fun click(node: SemanticsNode, label: String): Boolean {
        val onClick = node.config.getOrNull(SemanticsActions.OnClick)
        if (onClick != null && label in texts(node)) return onClick.action!!.invoke()
        return node.children.any { click(it, label) }
    }

    @Test
    fun showsTheCallersTextsAndItsButtonConfirms() {
        val root = show("Terms", "Got it")
        assertEquals(listOf("Terms", "Accept the terms first", "Got it"), StartProgram.texts(root))
        click(composeRoot(root)!!, "Got it")
        assertEquals(1, confirmed)
    }

    @Test
    fun withoutTitleOrButtonTextItShowsTheMessageAndTheConfirmLabel() {
        val root = show(null, null)
        assertEquals(listOf("Accept the terms first", "Confirm label"), StartProgram.texts(root))
    }
}
