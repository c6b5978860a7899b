package app.screen.compose

import com.galberio.mobile.android.util.Resource

/**
 * Picks the result for this resource's kind: [onSuccessWithData] for a success, [onError] for an
 * error and [onLoading] while loading.
 */
fun <T, R> Resource<T>.mapResource(onSuccessWithData: () -> R, onError: () -> R, onLoading: () -> R): R =
    when (this) {
        is Resource.Success -> onSuccessWithData()
        is Resource.Error -> onError()
        is Resource.Loading -> onLoading()
    }
