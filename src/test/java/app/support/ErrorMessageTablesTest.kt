package app.support

import android.app.Application
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.galberio.mobile.android.R
import com.galberio.mobile.android.core.model.Errors
import com.galberio.mobile.android.payment.shipping.recovery.model.LabelImage
import com.galberio.mobile.android.payment.shipping.recovery.model.LabelImageFormat
import com.galberio.mobile.android.payment.shipping.recovery.model.LabelResult
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorMessageTablesTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val appVersion = AppConfig.appVersion

    /** AppConfig is static and outlives the test. */
    @After
    fun restore() { AppConfig.appVersion = appVersion }

    @Test
    fun theFirstErrorOfAnAnswerNamesItsMessageAndUnknownCodesFallBack() {
        val code = ErrorMessageTables.getFirstErrorCode(listOf(Errors("1029"), Errors("1000")))
        assertEquals("1029", code)
        assertEquals(context.getString(R.string.error_AndesError1029),
            ErrorMessageTables.getLocalizedErrorMessage(context, code))
        assertEquals("", ErrorMessageTables.getFirstErrorCode(emptyList()))
        assertEquals(context.getString(R.string.SERVER_ERROR_500),
            ErrorMessageTables.getLocalizedErrorMessage(context, "no-such-code"))
    }

    @Test
    fun theContactSupportMessageQuotesTheAppVersion() {
        AppConfig.appVersion = "9.8.7"
        val message = ErrorMessageTables.getLocalizedErrorMessage(context, "1012")
        assertTrue(message, message.contains("9.8.7"))
    }

    @Test
    fun exportedLabelsJoinTheirPagesAndKeepTheLastImage() {
        fun encode(text: String) = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)
        fun label(number: String) = LabelResult(number, LabelImage(LabelImageFormat("GIF"), encode("gif-$number"), encode("<p>$number</p>")))
        val dir = context.filesDir.absolutePath
        var paths: Pair<String?, String?>? = null

        exportLabels(listOf(label("1Z1"), label("1Z2")), dir, "1Z1") { gif, html -> paths = gif to html }

        val (gif, html) = paths!!
        assertEquals("gif-1Z2", File(gif!!).readText())
        assertEquals("<p>1Z1</p><div style=\"page-break-after: always;\"></div>\n<p>1Z2</p>", File(html!!).readText())
    }
}
