package addressfields

/** The fields of an address being corrected: each editable line, and NONE while no field is picked. */
enum class AddressFieldType {
    NONE,
    STREET_NUMBER,
    STREET_NAME,
    APT_SUITE_UNIT,
    CITY,
    ZIP_CODE,
}
