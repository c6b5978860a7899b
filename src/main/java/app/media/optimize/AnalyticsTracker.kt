package app.media.optimize

import java.util.Locale

/** The optimizers' log sizes. */
object AnalyticsTracker {
      /** [bytes] in B, KB or MB, e.g. 1536 → "1.50 KB". */
      fun formatSize(bytes: Long): String = when {
            bytes < 1024 -> "$bytes B"
            bytes < 1024 * 1024 -> String.format(Locale.ROOT, "%.2f KB", bytes / 1024.0)
            else -> String.format(Locale.ROOT, "%.2f MB", bytes / (1024.0 * 1024.0))
      }
}
