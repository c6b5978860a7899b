package app.util

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * Checks on strings that may be missing. A string "has a value" when it is neither null nor
 * empty; the other names the screens use ask the same question.
 */
@OptIn(ExperimentalContracts::class)
object StringChecks {

    @JvmStatic
    fun hasValue(value: String?): Boolean {
        contract { returns(true) implies (value != null) }
        return !value.isNullOrEmpty()
    }

    @JvmStatic
    fun hasText(value: String?): Boolean {
        contract { returns(true) implies (value != null) }
        return hasValue(value)
    }

    @JvmStatic
    fun isValid(value: String?): Boolean {
        contract { returns(true) implies (value != null) }
        return hasValue(value)
    }

    @JvmStatic
    fun isNotNullOrEmpty(value: String?): Boolean {
        contract { returns(true) implies (value != null) }
        return hasValue(value)
    }

    @JvmStatic
    fun isNotEmpty(value: String?): Boolean {
        contract { returns(true) implies (value != null) }
        return hasValue(value)
    }

    @JvmStatic
    fun IsNotEmpty(value: String?): Boolean {
        contract { returns(true) implies (value != null) }
        return hasValue(value)
    }

    @JvmStatic
    fun isSet(value: String?): Boolean {
        contract { returns(true) implies (value != null) }
        return hasValue(value)
    }

    @JvmStatic
    fun isPresent(value: String?): Boolean {
        contract { returns(true) implies (value != null) }
        return hasValue(value)
    }

    @JvmStatic
    fun hasContent(value: String?): Boolean {
        contract { returns(true) implies (value != null) }
        return hasValue(value)
    }

    @JvmStatic
    fun hasLength(value: String?): Boolean {
        contract { returns(true) implies (value != null) }
        return hasValue(value)
    }

    /** An error code is there to act on. */
    @JvmStatic
    fun hasError(value: String?): Boolean {
        contract { returns(true) implies (value != null) }
        return hasValue(value)
    }

    @JvmStatic
    fun isKnownErrorCode(value: String?): Boolean {
        contract { returns(true) implies (value != null) }
        return hasValue(value)
    }

    @JvmStatic
    fun isValidAccountNumber(value: String?): Boolean {
        contract { returns(true) implies (value != null) }
        return hasValue(value)
    }

    @JvmStatic
    fun b(value: String?): Boolean {
        contract { returns(true) implies (value != null) }
        return hasValue(value)
    }

    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean {
        contract { returns(false) implies (value != null) }
        return !hasValue(value)
    }

    @JvmStatic
    fun isBlank(value: String?): Boolean {
        contract { returns(false) implies (value != null) }
        return !hasValue(value)
    }

    /** Digits only, and at least one. */
    @JvmStatic
    fun isNumeric(value: String?): Boolean {
        contract { returns(true) implies (value != null) }
        return hasValue(value) && value.all { it.isDigit() }
    }
}

fun hasText(value: String?): Boolean = StringChecks.hasValue(value)

@JvmName("hasTextOf")
fun String?.hasText(): Boolean = StringChecks.hasValue(this)

fun hasValue(value: String?): Boolean = StringChecks.hasValue(value)

@JvmName("hasValueOf")
fun String?.hasValue(): Boolean = StringChecks.hasValue(this)
