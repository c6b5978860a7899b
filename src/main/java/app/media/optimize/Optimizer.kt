package app.media.optimize

import android.content.Context
import app.support.FileInfo

/** Makes a file fit the upload limit, or says why it could not. */
interface Optimizer {
      suspend fun optimize(context: Context, file: FileInfo): OptimizationResult
}
