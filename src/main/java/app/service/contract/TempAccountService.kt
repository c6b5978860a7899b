package app.service.contract

import com.galberio.mobile.android.payment.reviewandpay.model.GetTempAccountRequest
import kotlinx.coroutines.flow.Flow as s_2

interface TempAccountService {
    /**
     * The cookie is passed explicitly because this contract has no session store.
     */
    fun getTempAccount(request: GetTempAccountRequest, cookie: String): s_2<*>
}
