/*
 * Lists packing material options, each paired with the string resource for its display label.
 */
package com.galberio.mobile.android.claims.createclaim.model

import androidx.annotation.StringRes
import com.galberio.mobile.android.R

/**
 * labelRes is a string resource id to resolve before display, not the label text itself.
 */
enum class PackingMaterial(@StringRes val labelRes: Int) {
  Airbags(R.string.ups_common_packaging_option_air_bags),
  Wrap(R.string.ups_common_packaging_option_wrap),
  Corrugated(R.string.ups_common_packaging_option_corrugated),
  DoubleBoxed(R.string.ups_common_packaging_option_double_boxed),
  Foam(R.string.ups_common_packaging_option_foam),
  LooseFill(R.string.ups_common_packaging_option_loose_fill),
  Paper(R.string.ups_common_packaging_option_paper),
  Peanuts(R.string.ups_common_packaging_option_peanuts),
  /**
   * None and Other reuse generic common labels, the same ones PackageSealingMethod uses.
   */
  None(R.string.ups_common_none),
  Other(R.string.ups_common_other_label)
}
