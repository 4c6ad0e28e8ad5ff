/*
 * Immutable value naming a permission, with equals and hashCode generated over all three fields.
 */
package galbedex.lib.entity

data class PermissionItem(
    val name: String,
    val displayName: String,
    val description: String
)
