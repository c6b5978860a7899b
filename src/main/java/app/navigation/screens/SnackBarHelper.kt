package app.navigation.screens

/** The snackbar callback under the name the delivery change routes give it. */
typealias SnackBarHelper = ShowSnackBar
