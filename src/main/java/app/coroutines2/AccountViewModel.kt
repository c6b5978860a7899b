/*
 * A ViewModel that holds a preference sync service as its repository and nothing more.
 */
package app.coroutines2

import androidx.lifecycle.ViewModel
import app.service.contract.PreferenceSyncService as AccountRepository

class AccountViewModel(
    private val repository: AccountRepository
) : ViewModel()
