package app.checkout.responses

import com.galberio.mobile.android.util.Resource

/** What the charge info and payment flows emit: a resource whose data is the request's state. */
typealias PaymentInitData = Resource<*>
