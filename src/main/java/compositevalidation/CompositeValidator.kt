package compositevalidation

import validation.AddressResult

/** Several checks of one field, in order: the first that finds the text invalid gives the result. */
class CompositeValidator(private vararg val validators: (String) -> AddressResult) : (String) -> AddressResult {
    override fun invoke(text: String): AddressResult =
        validators.asSequence().map { it(text) }.firstOrNull { it is AddressResult.Invalid } ?: AddressResult.Valid
}
