package main

import androidx.lifecycle.ViewModel

/**
 * The view model of MainActivity; it keeps no state of its own yet.
 */
class MainViewModel : ViewModel()
