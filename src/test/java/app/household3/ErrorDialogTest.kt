package app.household3

import com.galberio.mobile.android.StartProgram.Companion.composeRoot
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galberio.mobile.android.StartProgram
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ErrorDialogTest {
    private fun clickable(node: SemanticsNode): SemanticsNode? =
        if (node.config.getOrNull(SemanticsActions.OnClick) != null) node
        else node.children.firstNotNullOfOrNull { clickable(it) }

    @Test
    fun showsTheErrorAndItsButtonClosesIt() {
        StartProgram.resetComposeDispatchers()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val showError = mutableStateOf(true)
        activity.setContent { ErrorDialog(showError) }
        ShadowLooper.idleMainLooper()
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals(
            listOf(activity.getString(2131823600), activity.getString(2131822926), activity.getString(2131822075)),
            StartProgram.texts(root)
        )
        clickable(composeRoot(root)!!)!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertFalse(showError.value)
    }
}
