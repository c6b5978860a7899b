/*
 * One signature option: type defaults to "1", integers to -1.
 */
package shipping

public data class SignatureOptionsModel(
  public val type: String = "1",
  public val title: Int = -1,
  public val desc: Int = -1,
  public val priced: Boolean = false,
)
