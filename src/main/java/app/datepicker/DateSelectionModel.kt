package app.datepicker

import androidx.compose.runtime.mutableStateOf

/** A date field's model: the text it shows while no date is chosen. */
class DateSelectionModel(placeholder: String = "") {
    val placeholder = mutableStateOf(placeholder)
}
