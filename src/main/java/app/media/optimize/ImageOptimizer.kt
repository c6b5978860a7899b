/*
 * Shrinks an image until it is at most MAX_FILE_SIZE bytes, doing all work on the IO dispatcher.
 * optimize resolves the MIME type and returns files already within the limit as Skipped. Larger
 * files get an output format from formatForMime and a bitmap from decodeSampled with its longest
 * side capped, then go to compressToFile, which overwrites one cache file until it fits. A fitting
 * file becomes Optimized behind a FileProvider URI, and every exception becomes a Failure through
 * handleOptimizationError.
 */
package app.media.optimize

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import app.support.FileInfo
import app.support.Logger2 as Logger
import java.io.File
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageOptimizer : Optimizer {

      override suspend fun optimize(context: Context, file: FileInfo): OptimizationResult =
            withContext(Dispatchers.IO) {
                  val startTime = System.currentTimeMillis()
                  val fileName = file.name
                  val originalSize = file.size

                  // The type is resolved before the size check, so even a small file fails when
                  // the resolver returns null or throws.
                  val mimeType = try {
                        context.contentResolver.getType(file.uri)
                              ?: return@withContext OptimizationResult.Failure("Unable to determine file MIME type")
                  } catch (e: Exception) {
                        return@withContext handleOptimizationError(fileName, e)
                  }

                  try {
                        // The comparison is inclusive, so a file of exactly 6,291,456 bytes comes
                        // back unchanged, and the stats show 0.0% compression.
                        if (originalSize <= MAX_FILE_SIZE) {
                              Logger.d("ImageOptimizer: [${fileName}] Size ${AnalyticsTracker.formatSize(originalSize)} ≤ ${AnalyticsTracker.formatSize(MAX_FILE_SIZE)}, skipping.")
                              logCompressionStats(fileName, originalSize, originalSize, startTime)
                              return@withContext OptimizationResult.Skipped(file)
                        }

                        Logger.d("ImageOptimizer: [${fileName}] Size ${AnalyticsTracker.formatSize(originalSize)} exceeds limit, optimizing...")

                        // Any other type, such as image/gif, throws UnsupportedOperationException
                        // here, and the catch below turns its message into a Failure.
                        val (compressFormat, extension) = formatForMime(mimeType)

                        val bitmap = decodeSampled(context, file.uri)
                              ?: return@withContext OptimizationResult.Failure("Failed to decode image bitmap")

                        Logger.d("ImageOptimizer: [${fileName}] Decoded bitmap: ${bitmap.width}x${bitmap.height}, metadata stripped.")

                        // Only PNG takes the lossless branch, which lowers dimensions and never
                        // quality.
                        val isLossless = mimeType == "image/png"
                        val outputFile = compressToFile(context, bitmap, compressFormat, fileName, extension, isLossless)
                        // compressToFile recycles only the scaled copies it makes, so the decoded
                        // bitmap is released here.
                        bitmap.recycle()

                        if (outputFile == null) {
                              return@withContext OptimizationResult.Failure("Unable to compress image below ${AnalyticsTracker.formatSize(MAX_FILE_SIZE)}")
                        }

                        // If no FileProvider with this authority covers the cache file, this
                        // throws and the catch returns a Failure.
                        val optimizedUri = FileProvider.getUriForFile(context, "${context.packageName}.provider", outputFile)
                        // The original display name is kept, although the cache file has an opt_
                        // prefix and maybe another extension.
                        val fileInfo = FileInfo(uri = optimizedUri, name = fileName, size = outputFile.length())

                        Logger.d("ImageOptimizer: [${fileName}] Optimized file size: ${AnalyticsTracker.formatSize(outputFile.length())}, format: $compressFormat")

                        logCompressionStats(fileName, originalSize, outputFile.length(), startTime)
                        OptimizationResult.Optimized(fileInfo)
                  } catch (e: Exception) {
                        handleOptimizationError(fileName, e)
                  }
            }

      /**
       * Reads the stream twice, first only the header for the dimensions and then the pixels with
       * a power-of-two sample size. Returns null when the header gives no positive width and
       * height.
       */
      private fun decodeSampled(context: Context, uri: Uri): Bitmap? {
            val bounds = android.graphics.BitmapFactory.Options().apply { inJustDecodeBounds = true }
            context.contentResolver.openInputStream(uri)?.use { stream ->
                  android.graphics.BitmapFactory.decodeStream(stream, null, bounds)
            }

            val width = bounds.outWidth
            val height = bounds.outHeight
            if (width <= 0 || height <= 0) return null

            Logger.d("ImageOptimizer: Original dimensions: ${width}x${height}")

            val maxDimension = Math.max(width, height)
            var sampleSize = 1
            // Example: for 20000x15000 the loop tries 20000, then 10000, then 5000, which fits
            // under 8192, so sampleSize is 4 and the decode is about 5000x3750.
            while (maxDimension / sampleSize > MAX_IMAGE_DIMENSION) {
                  sampleSize *= 2
            }

            // The bounds Options are reused, so inJustDecodeBounds must be cleared or the second
            // decode returns no pixels.
            val options = bounds.apply {
                  inSampleSize = sampleSize
                  inJustDecodeBounds = false
            }

            if (sampleSize > 1) {
                  Logger.d("ImageOptimizer: Downsampling with inSampleSize=$sampleSize")
            }

            // A fresh stream is needed because the bounds pass consumed and closed the first.
            return context.contentResolver.openInputStream(uri)?.use { stream ->
                  android.graphics.BitmapFactory.decodeStream(stream, null, options)
            }
      }

      /**
       * Returns the cache file once its length fits MAX_FILE_SIZE. Otherwise it deletes the file
       * and returns null. The caller keeps ownership of sourceBitmap.
       */
      private fun compressToFile(
            context: Context,
            sourceBitmap: Bitmap,
            format: Bitmap.CompressFormat,
            fileName: String,
            extension: String,
            isLossless: Boolean
      ): File? {
            // The old extension is replaced, so "scan.tiff" becomes opt_<millis>_scan.jpg. A name
            // without a dot is kept whole.
            val tempFile = File(context.cacheDir, "opt_${System.currentTimeMillis()}_${fileName.substringBeforeLast(".")}$extension")
            var currentBitmap = sourceBitmap
            val maxAttempts = 5

            if (isLossless) {
                  // Lossless: halve the dimensions on each pass until the file fits.
                  for (pass in 1..maxAttempts) {
                        // Each pass writes first and scales afterwards, so full, 1/2, 1/4, 1/8 and
                        // 1/16 of the decoded size are tried. The 1/32 copy from the last pass is
                        // never written.
                        tempFile.outputStream().use { out ->
                              currentBitmap.compress(Bitmap.CompressFormat.PNG, LOSSLESS_QUALITY, out)
                        }
                        if (tempFile.length() <= MAX_FILE_SIZE) {
                              if (currentBitmap !== sourceBitmap) currentBitmap.recycle()
                              return tempFile
                        }
                        val newWidth = currentBitmap.width / 2
                        val newHeight = currentBitmap.height / 2
                        val downsampled = Bitmap.createScaledBitmap(currentBitmap, newWidth, newHeight, true)
                        if (currentBitmap !== sourceBitmap) currentBitmap.recycle()
                        currentBitmap = downsampled
                  }

                  if (currentBitmap !== sourceBitmap) currentBitmap.recycle()
                  tempFile.delete()
                  return null
            }

            // Phase 1: quality-only passes — 95% down to 70% in steps of 5%
            val qualityStart = 95
            // Phase 1 tries 95, 90, 85, 80, 75 and 70, always at full decoded dimensions.
            val qualityEnd = 70
            var quality = qualityStart
            while (quality >= qualityEnd) {
                  tempFile.outputStream().use { out ->
                        sourceBitmap.compress(format, quality, out)
                  }
                  val fileSize = tempFile.length()
                  Logger.d("ImageOptimizer: [$fileName] Quality $quality%: ${AnalyticsTracker.formatSize(fileSize)}")
                  if (fileSize <= MAX_FILE_SIZE) {
                        Logger.d("ImageOptimizer: [$fileName] ✓ Fits at quality $quality%")
                        return tempFile
                  }
                  quality -= 5
            }

            // Phase 2: dimension downsampling at quality 70
            val phase2Quality = 70

            // Each pass scales the previous bitmap by 0.85 before writing, because full size at 70
            // was already tried. Example: 4000x3000 becomes 3400x2550, then 2890x2168. After five
            // passes about 44% of each side is left.
            for (pass in 1..maxAttempts) {
                  // coerceAtLeast(1) keeps a tiny bitmap from being scaled to zero width or
                  // height.
                  val newWidth = (currentBitmap.width * DOWNSAMPLE_FACTOR).roundToInt().coerceAtLeast(1)
                  val newHeight = (currentBitmap.height * DOWNSAMPLE_FACTOR).roundToInt().coerceAtLeast(1)
                  val downsampled = Bitmap.createScaledBitmap(currentBitmap, newWidth, newHeight, true)
                  if (currentBitmap !== sourceBitmap) currentBitmap.recycle()
                  currentBitmap = downsampled

                  tempFile.outputStream().use { out ->
                        currentBitmap.compress(format, phase2Quality, out)
                  }

                  val fileSize = tempFile.length()
                  Logger.d("ImageOptimizer: [$fileName] Downsample pass $pass: ${currentBitmap.width}x${currentBitmap.height} → ${AnalyticsTracker.formatSize(fileSize)}")

                  if (fileSize <= MAX_FILE_SIZE) {
                        if (currentBitmap !== sourceBitmap) currentBitmap.recycle()
                        return tempFile
                  }
            }

            // When all passes are too large, the last copy is freed and the file deleted, so
            // nothing oversized stays in the cache.
            if (currentBitmap !== sourceBitmap) currentBitmap.recycle()
            tempFile.delete()
            return null
      }

      /**
       * TIFF and BMP are re-encoded as JPEG. WebP uses WEBP_LOSSY on API 30 and later and the
       * deprecated WEBP before that. Any other type throws.
       */
      private fun formatForMime(mimeType: String): Pair<Bitmap.CompressFormat, String> = when (mimeType) {
            "image/jpeg", "image/tiff", "image/bmp" ->
                  Pair(Bitmap.CompressFormat.JPEG, ".jpg")

            "image/webp" ->
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Pair(Bitmap.CompressFormat.WEBP_LOSSY, ".webp")
                  } else {
                        @Suppress("DEPRECATION")
                        Pair(Bitmap.CompressFormat.WEBP, ".webp")
                  }

            "image/png" ->
                  Pair(Bitmap.CompressFormat.PNG, ".png")

            else -> throw UnsupportedOperationException("Unsupported image format: $mimeType")
      }

      private fun logCompressionStats(fileName: String, originalSize: Long, optimizedSize: Long, startTime: Long) {
            val elapsed = System.currentTimeMillis() - startTime
            // Example: 10,000,000 bytes shrunk to 4,000,000 logs 60.0%. A zero original logs 0.0
            // instead of dividing by zero.
            val reduction = if (originalSize > 0) {
                  (1.0 - optimizedSize.toDouble() / originalSize) * 100
            } else 0.0
            Logger.d(
                  "ImageOptimizer: [$fileName] Original=${AnalyticsTracker.formatSize(originalSize)}, " +
                        "Optimized=${AnalyticsTracker.formatSize(optimizedSize)}, " +
                        "Compression=${"%.1f".format(reduction)}%, " +
                        "Elapsed=${elapsed}ms"
            )
      }

      private fun handleOptimizationError(fileName: String, exception: Exception): OptimizationResult {
            Logger.d("ImageOptimizer: Optimization failed for $fileName: ${exception.message}")
            // A null exception message is replaced by fixed text.
            return OptimizationResult.Failure(exception.message ?: "Unknown image optimization error")
      }

      companion object {
            /**
             * 6,291,456 bytes, used both as the skip threshold and as the target of every
             * compression attempt.
             */
            private const val MAX_FILE_SIZE = 6 * 1024 * 1024L
            private const val DOWNSAMPLE_FACTOR = 0.85
            private const val LOSSLESS_QUALITY = 100
            /**
             * Because sampling uses powers of two, the decoded longest side ends up above half of
             * this value and at most this value.
             */
            private const val MAX_IMAGE_DIMENSION = 8192
      }
}
