package app.ui

import okhttp3.Call
import okhttp3.OkHttpClient

/**
 * Supplies the HTTP client that the image loader's network fetcher downloads URIs with.
 */
class ImageFetchClientFactory : () -> Call.Factory {
    override fun invoke(): Call.Factory = OkHttpClient()
}
