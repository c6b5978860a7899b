package app.media.optimize

import android.content.Context
import android.webkit.MimeTypeMap
import app.support.FileInfo

/**
 * Readies a file for upload with the optimizer of its kind: images are compressed, PDFs and
 * office documents pass unchanged; any other kind is skipped.
 */
class Uploader {
      suspend fun upload(context: Context, file: FileInfo): OptimizationResult {
            val mime = context.contentResolver.getType(file.uri)
                  ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.name.substringAfterLast('.', "").lowercase())
                  ?: return OptimizationResult.Skipped(file)
            val optimizer = when {
                  mime.startsWith("image/") -> ImageOptimizer()
                  mime == "application/pdf" -> PdfOptimizer()
                  mime.startsWith("application/vnd.openxmlformats-officedocument") -> OfficeDocumentOptimizer()
                  else -> return OptimizationResult.Skipped(file)
            }
            return optimizer.optimize(context, file)
      }
}
