package soldalia

/**
 * Data class for family apps
 */
data class FamilyApp(
    val name: String,
    val description: String,
    val iconResId: Int,
    val packageName: String
)
