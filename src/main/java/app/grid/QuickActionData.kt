/*
 * A quick-action entry that carries only its content model.
 */
package app.grid

data class QuickActionData(
    val itemType: ContentModel,
)
