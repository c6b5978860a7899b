package app.profile3

import app.account.AccountUserEvent

/**
 * Passes [action] to the [AccountUserEvent.getEnrollments] callback of [viewModel].
 */
suspend fun ProfileActionInvoker(viewModel: AccountUserEvent, action: String) {
    // The action string is handed over unchanged; any meaning it carries is decided inside
    // getEnrollments.
    viewModel.getEnrollments(action)
}
