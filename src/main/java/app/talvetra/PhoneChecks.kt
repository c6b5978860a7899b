package app.talvetra

/** A phone number as the forms accept it outside the US rule: 7 to 13 characters, digits only. */
fun isValidPhoneNumber(input: String): Boolean = input.hasValidLength() && input.isAllDigits()
