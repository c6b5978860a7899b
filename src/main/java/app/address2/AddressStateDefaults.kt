package app.address2

import address2.AddressData as AddressData2

/** The form's initial address state marker (AddressState.addressInitialSate); nothing reads more than its kind. */
class AddressInitialState(val kind: Int)

/** AddressState.setInitialValue's default: takes the initial address and does nothing with it. */
class DefaultEventLambda(val mode: Int) : (AddressData2) -> Unit {
    override fun invoke(p0: AddressData2) {}
}

/** AddressState.onZipCodeImeActionClick's default: does nothing. */
class DefaultResetLambda(val mode: Int) : () -> Unit {
    override fun invoke() {}
}

/** AddressState.setResponseErrorCode's default: takes the code and does nothing with it. */
class ResponseErrorCodeCallback(val mode: Int) : (String?) -> Unit {
    override fun invoke(p0: String?) {}
}
