package unnamed

/**
 * The formatted data usage figures the data usage screen shows: total, mobile and Wi-Fi.
 */
data class UsageState(
    val totalUsage: String,
    val mobileUsage: String,
    val wifiUsage: String
)
