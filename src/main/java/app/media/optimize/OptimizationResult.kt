package app.media.optimize

import app.support.FileInfo

/** What an [Optimizer] made of a file: a smaller copy, the file as it was, or a failure. */
sealed class OptimizationResult {
      data class Optimized(val file: FileInfo) : OptimizationResult()
      data class Skipped(val file: FileInfo) : OptimizationResult()
      data class Failure(val message: String) : OptimizationResult()
}
