package fraud

import android.content.Context

/**
 * One device-data collection request, made from a context.
 */
class CollectionRequest {
    var context: Context? = null

    enum class Status { INPROGRESS, COMPLETED, FAILED }
}
