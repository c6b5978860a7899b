package app.ui

import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.StartProgram.Companion.composeRoot
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ConfirmationDialogTest {
    private val calls = mutableListOf<String>()

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    private fun click(node: SemanticsNode, label: String): Boolean {
        val onClick = node.config.getOrNull(SemanticsActions.OnClick)
        if (onClick != null && label in texts(node)) return onClick.action!!.invoke()
        return node.children.any { click(it, label) }
    }

    /** Shows the three-button dialog as the preferences card does and taps [label]. */
    private fun tap(label: String) {
        StartProgram.resetComposeDispatchers()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ConfirmationDialog(
                title = "Leave the app?", text = "The page opens in the browser",
                confirmText = "Open", dismissText = "Not now", cancelText = "Cancel",
                onConfirm = { calls += "confirm" }, onDismiss = { calls += "dismiss" }, onCancel = { calls += "cancel" }
            )
        }
        ShadowLooper.idleMainLooper()
        click(composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!, label)
    }

    @Test
    fun eachButtonCallsItsOwnAction() {
        tap("Open")
        tap("Not now")
        tap("Cancel")
        assertEquals(listOf("confirm", "dismiss", "cancel"), calls)
    }

    /** Shows the icon dialog that cancels from its second button, taps [label], and says if it still shows. */
    private fun tapIconDialog(label: String): Boolean {
        StartProgram.resetComposeDispatchers()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ConfirmationDialog(
                title = "Leave?", message = "Your changes are lost", icon = ColorPainter(Color.Red),
                description = "Your changes are lost", closeType = DialogCloseType.CANCEL,
                primaryButtonText = "Leave", secondaryButtonText = "Stay", onPrimaryClick = { calls += "leave" }
            )
        }
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        click(composeRoot(dialog.window!!.decorView)!!, label)
        ShadowLooper.idleMainLooper()
        return dialog.isShowing
    }

    @Test
    fun theIconDialogCancelsFromItsSecondButtonAndActsFromItsFirst() {
        assertFalse(tapIconDialog("Stay"))
        assertEquals(emptyList<String>(), calls)
        assertFalse(tapIconDialog("Leave"))
        assertEquals(listOf("leave"), calls)
    }
}
