package unnamed

import kotlinx.serialization.Serializable

/**
 * Unique Data for the Process
 */
@Serializable
data class ProcessData(
    val pid: Int,
    val uuid: String
)
