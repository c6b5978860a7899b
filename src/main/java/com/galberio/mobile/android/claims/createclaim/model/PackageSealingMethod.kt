/*
 * Lists the ways a package can be sealed, each tied to the string resource that gives its display
 * label.
 */
package com.galberio.mobile.android.claims.createclaim.model

import androidx.annotation.StringRes
import com.galberio.mobile.android.R

/**
 * labelRes holds an Android string resource id, not text, so it must be resolved through resources
 * before it is shown. Declaration order sets each entry's ordinal and its position in entries, so
 * inserting an entry moves the ones after it.
 */
enum class PackageSealingMethod(@StringRes val labelRes: Int) {
  Cable(R.string.ups_common_packaging_sealing_option_cable),
  Cap(R.string.ups_common_packaging_sealing_option_cap),
  Clasp(R.string.ups_common_packaging_sealing_option_clasp),
  Hinge(R.string.ups_common_packaging_sealing_option_hinge),
  Glue(R.string.ups_common_packaging_sealing_option_glue),
  Latch(R.string.ups_common_packaging_sealing_option_latch),
  Nails(R.string.ups_common_packaging_sealing_option_nails),
  /**
   * None uses the shared generic "none" label, not a sealing-specific string.
   */
  None(R.string.ups_common_none),
  Staples(R.string.ups_common_packaging_sealing_option_staples),
  Stitch(R.string.ups_common_packaging_sealing_option_stitch),
  Straps(R.string.ups_common_packaging_sealing_option_straps),
  StringTie(R.string.ups_common_packaging_sealing_option_string_tie),
  Tape(R.string.ups_common_packaging_sealing_option_tape),
  Ties(R.string.ups_common_packaging_sealing_option_ties),
  Twist(R.string.ups_common_packaging_sealing_option_twist),
  Zipper(R.string.ups_common_packaging_sealing_option_zipper),
  /**
   * Other likewise reuses the generic "other" label resource.
   */
  Other(R.string.ups_common_other_label)
}
