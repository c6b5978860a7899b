package validation

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** True when the text is neither null nor empty. */
@OptIn(ExperimentalContracts::class)
fun String?.isValid(): Boolean {
    contract { returns(true) implies (this@isValid != null) }
    return !isNullOrEmpty()
}
