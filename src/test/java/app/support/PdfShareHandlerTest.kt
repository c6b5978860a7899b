package app.support

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PdfShareHandlerTest {
    @Test
    fun aSharedLabelIsOfferedAsAPdfFromTheAppsFiles() {
        val context = Robolectric.buildActivity(Activity::class.java).setup().get()
        val handler = PdfShareHandler(context, context.filesDir.absolutePath, "Label", { _, _, _ -> }, "TAG")

        handler("https://documents/label", "1Z999")

        val chooser = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", share.type)
        assertEquals("content://${context.packageName}.provider/files/Label/Label.pdf", share.data.toString())
    }
}
