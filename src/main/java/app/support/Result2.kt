/*
 * Either a successful value of T or a ValidationError failure.
 */
package app.support

sealed class Result2<out T> {
    data class Success<out T>(val data: T) : Result2<T>()
    data class Failure(val error: ValidationError) : Result2<Nothing>()
}
