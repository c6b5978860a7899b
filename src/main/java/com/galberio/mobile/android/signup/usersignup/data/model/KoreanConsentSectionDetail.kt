/*
 * Describes one consent section: Int header and description defaulting to -1, a SectionType, and
 * optional Int-keyed links.
 */
package com.galberio.mobile.android.signup.usersignup.data.model

data class KoreanConsentSectionDetail(
    var sessionHeader: Int = -1,
    var sessionDescription: Int = -1,
    var sessionType: SectionType,
    var hasLink: Boolean = false,
    var substringLinks: List<Pair<Int, LinkDetails>>? = null,
)
