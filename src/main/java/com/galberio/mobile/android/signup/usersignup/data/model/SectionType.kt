package com.galberio.mobile.android.signup.usersignup.data.model

/**
 * Represents the section types of a [KoreanConsentSectionDetail].
 */
enum class SectionType {
    /**
     * Each entry names how one consent section is laid out.
     */
    UNDERLINED,
    TEXT,
    INFO,
    LINE,
}
