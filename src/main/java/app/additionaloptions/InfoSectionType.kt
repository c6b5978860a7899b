package app.additionaloptions

/** Which information sheet the package options show: the basic one or the high-value one. */
enum class InfoSectionType {
    BASIC_INFO,
    HIGH_VALUE_INFO,
}
