package app.account3

import com.facebook.react.devsupport.f_2

internal class PendingRequestHandler(private val viewModel: HomeViewModel) {
    suspend fun handle() {
        // Nothing happens when no refresh job exists.
        viewModel.refreshJob?.let { job -> f_2.c(job) }
    }
}
