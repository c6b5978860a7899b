/*
 * Accepts a string and an international forms request and ignores both.
 */
package app.labelpage

import com.galberio.mobile.android.payment.shipping.label.data.InternationalFormsRequest

class NoOpFormsHandler : Function2<String, InternationalFormsRequest, Unit> {
    public override fun invoke(p1: String, p2: InternationalFormsRequest) {

    }
}
