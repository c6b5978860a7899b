/*
 * Wraps a nullable integer code; the default code is string "-1".
 */
package app.resetpassword

class ErrorCode(val code: Int?) {

    companion object {
        const val DEFAULT_CODE = "-1"
    }
}
