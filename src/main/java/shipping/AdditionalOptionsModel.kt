/*
 * Mutable options holder; each integer field defaults to -1, and signatureOptions defaults to an
 * empty list.
 */
package shipping

public data class AdditionalOptionsModel(
  public var title: Int = -1,
  public var description: Int = -1,
  public var checkBoxText: Int = -1,
  public var numberFlagCheckboxText: Int = -1,
  public var subDescription: Int = -1,
  public var signatureOptions: List<SignatureOptionsModel> = emptyList(),
  public var optionsType: Int = -1,
)
