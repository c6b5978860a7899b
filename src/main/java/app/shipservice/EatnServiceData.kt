package app.shipservice

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.ship.shipservices.data.model.BarcodeImage

/**
 * The EATN request's result as the label screens hold it: whether the request succeeded, the EATN
 * that the web service returned and its barcode image, with the request's data state, message and
 * error code.
 */
class EatnServiceData @JvmOverloads constructor(
    @JvmField var isSuccess: Boolean = false,
    @JvmField var eatn: String? = null,
    @JvmField var barcodeImage: BarcodeImage? = null,
) : DataStateHolder()
