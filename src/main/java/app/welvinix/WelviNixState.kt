package app.welvinix

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.payment.checkout.data.model.WelviNixResponse

/** A submitted delivery change's answer, with where its request stands. */
class WelviNixState(var data: WelviNixResponse? = null) : DataStateHolder()
