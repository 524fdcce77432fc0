package unnamed

/**
 * Each message kind carries a lowercase name used by matches and toString.
 */
enum class MessageType(private val nameValue: String) {
    IAM("iam"), NOTIFICATION("notification");

    fun matches(nameValue: String): Boolean {
        return this.nameValue == nameValue
    }

    override fun toString() = nameValue

    companion object
}
