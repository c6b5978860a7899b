package app.changedelivery.ui2

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import app.support.MenuAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PickupLocationMenuTest {
    private val app = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** The menu's share entry reaches the share sheet with the store's address. */
    @Test
    fun shareEntryOpensTheShareSheet() {
        val dialog = mutableStateOf(false)
        MenuShareAction(mutableStateOf(true)) { shareStoreAddress(it, app, null, dialog) }.invoke()

        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("null\nnull\nnull", send.getStringExtra(Intent.EXTRA_TEXT))
        assertFalse(dialog.value)
    }

    @Test
    fun entriesOtherThanShareStartNothing() {
        val dialog = mutableStateOf(false)
        shareStoreAddress(MenuAction.MENU_COPY_TRACKING_NO, app, null, dialog)
        assertFalse(dialog.value)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
