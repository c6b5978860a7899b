package base

import androidx.lifecycle.ViewModel

/** The base of the view models that load the signed-in user's data (userdata.UserDataViewModel). */
abstract class BaseViewModel : ViewModel()
