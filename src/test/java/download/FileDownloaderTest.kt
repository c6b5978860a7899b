package download

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileDownloaderTest {
    @Test
    fun aDownloadCopiesTheDocumentIntoItsFile() {
        val context: Application = ApplicationProvider.getApplicationContext()
        val source = File(context.cacheDir, "label.pdf").apply { writeText("%PDF-1.4 label") }
        val target = File(context.filesDir, "labels/1Z1/label.pdf")

        val task = FileDownloader.fileDownloadTask(context, source.toURI().toString(), "label", target)
        task.run()
        val deadline = System.currentTimeMillis() + 30000
        while (task.isRunning && System.currentTimeMillis() < deadline) Thread.sleep(10)

        assertEquals("%PDF-1.4 label", target.readText())
    }
}
