package app.media.optimize

import app.support.FileInfoWithOption

/**
 * Pairs a file with the result of optimizing it.
 */
data class OptimizedFileResult(
      val fileInfoWithOption: FileInfoWithOption,
      val optimizationResult: OptimizationResult
)
