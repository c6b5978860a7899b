package shipping

import androidx.annotation.StringRes

/** A checkable shipping status entry. */
public data class ShippingStatusItem(
  @StringRes public val labelResourceId: Int,
  public var isChecked: Boolean,
  public val code: String,
)
