/*
 * Wraps names longer than one character as "L<name>;"; single characters pass unchanged.
 */
package binary.annotations

object ClassDescriptorFormatter :
    (String) -> String {
    override fun invoke(internalName: String): String {
        return if (internalName.length > 1) "L$internalName;" else internalName
    }
}
