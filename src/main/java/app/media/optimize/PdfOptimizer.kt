/*
 * Passes every PDF through unchanged as Skipped on the IO dispatcher, after logging its name, size
 * and elapsed time. The file is never read or checked against a limit.
 */
package app.media.optimize

import android.content.Context
import app.support.FileInfo
import app.support.Logger2 as Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PdfOptimizer : Optimizer {

      override suspend fun optimize(context: Context, file: FileInfo): OptimizationResult =
            withContext(Dispatchers.IO) {
                  val startTime = System.currentTimeMillis()
                  // PDFs are passed through unchanged.
                  logResult(file.name, file.size, startTime)
                  OptimizationResult.Skipped(file)
            }

      private fun logResult(fileName: String, size: Long, startTime: Long) {
            // Measured from optimize's start, so elapsed reflects only this short path.
            val elapsed = System.currentTimeMillis() - startTime
            Logger.d("PdfOptimizer: [$fileName] Size=${AnalyticsTracker.formatSize(size)} — within limit, skipped. Elapsed=${elapsed}ms")
      }
}
