package validation

/** The message of an [AddressResult.Invalid] result; null for any other. */
fun errorMessageOf(result: Any?): String? = (result as? AddressResult.Invalid)?.message
