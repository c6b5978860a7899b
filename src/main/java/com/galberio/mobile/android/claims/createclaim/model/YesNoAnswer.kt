/*
 * Two-valued answer, Yes or No, with no third or unset state.
 */
package com.galberio.mobile.android.claims.createclaim.model

enum class YesNoAnswer {
    Yes,
    No
}
