package findlocationstate

import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel

/** The find-a-location screen's actions on its view model. */
class FindLocationActions(
    val onSearch: (String) -> Unit,
    val onLocationSelected: (LocationModel) -> Unit,
    val onFilterClick: (Int, Boolean) -> Unit,
    val onConfirmLocation: () -> LocationModel?,
    val onDismissError: () -> Unit,
)
