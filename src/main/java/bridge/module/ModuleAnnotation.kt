/*
 * Declares a runtime-retained class annotation that holds a module's name and flags, which
 * reflection can read while the app runs.
 */
package bridge.module

@Target(AnnotationTarget.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class ModuleAnnotation(
  val name: String,
  val needsEagerInit: Boolean = false,
  val isCxxModule: Boolean = false,
  val canOverrideExistingModule: Boolean = false,
  @Deprecated("Deprecated")
  val hasConstants: Boolean = true
)
