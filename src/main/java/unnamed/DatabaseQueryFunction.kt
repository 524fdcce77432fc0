/*
 * Builds one callable whose invoke treats its argument differently for each queryType. Some cases
 * are pure comparisons or string shaping that return a Boolean or String. One stores a setting.
 * The rest run parameterized SQL on a DbConnection: existence checks, a list of whoisdevices rows
 * for one ssid, or a single row for one ipaddress. Every database case closes its prepared
 * statement in finally, even when binding or reading throws.
 */
package unnamed

import com.obbetor.wifianalyzer.models.WhoisDevice
import java.util.Locale

// The behaviour is chosen by queryType.
class DatabaseQueryFunction(private val argument: String, private val queryType: Int) : (Any?) -> Any? {

    /**
     * The store is ignored; this constructor always selects queryType 1.
     */
    constructor(store: SettingsStore, argument: String) : this(argument, 1)

    override fun invoke(p1: Any?): Any? {
        when (queryType) {
            0 -> {
                val pair = p1 as Pair<*, *>
                // Compares the pair's first component with argument using equals.
                return pair.first == argument
            }
            1 -> {
                val settings = p1 as MutableSettings
                // Stores argument under valueKey, then applies the same value to the settings.
                settings.set(SettingsStore.valueKey, argument)
                SettingsStore.applyValue(settings, argument)
                return null
            }
            2 -> {
                val connection = p1 as DbConnection
                val statement = connection.prepare("SELECT EXISTS(SELECT * FROM lan_profiles WHERE macAddress = ?)")
                try {
                    statement.bindText(1, argument)
                    // EXISTS returns one row holding 0 or 1; when no row is returned the result is
                    // false.
                    return if (statement.step()) statement.getLong(0).toInt() != 0 else false
                } finally {
                    statement.close()
                }
            }
            3 -> {
                val locale = p1 as Locale
                // "en_US" splits into ["en", "US"] and takes the two-part branch. Three or more
                // parts, as in "a_b_c", fall to LocaleDefaults.fallback. Split never returns zero
                // parts, so an empty argument gives Locale("").
                val parts = argument.split("_").toTypedArray()
                val target =
                    when (parts.size) {
                        1 -> Locale(parts[0])
                        // The country part goes through TextCase.forLocale with the default locale
                        // before the Locale is built.
                        2 -> Locale(parts[0], TextCase.forLocale(parts[1], Locale.getDefault()))
                        else -> LocaleDefaults.fallback
                    }
                // Only language and country are compared; any variant is ignored.
                return locale.language == target.language && locale.country == target.country
            }
            // Argument is never null, so a null input returns false.
            4 -> return (p1 as String?) == argument
            5 -> {
                val connection = p1 as DbConnection
                val statement = connection.prepare("SELECT EXISTS(SELECT * FROM servers_wifi_analyzer WHERE serverIp = ?)")
                try {
                    statement.bindText(1, argument)
                    return if (statement.step()) statement.getLong(0).toInt() != 0 else false
                } finally {
                    statement.close()
                }
            }
            6 -> {
                val entry = p1 as ItemWrapper
                // ignoreCase is false, so the match is case-sensitive.
                return entry.item.text.contains(argument, false)
            }
            7 -> {
                val text = p1 as String
                var result = argument
                // For argument "ab": text "   " is returned unchanged (length 3 >= 2), " " and ""
                // become "ab", and "x" becomes "abx".
                if (text.isBlank()) {
                    if (text.length >= argument.length) {
                        result = text
                    }
                } else {
                    result = argument + text
                }
                return result
            }
            8 -> {
                val connection = p1 as DbConnection
                val statement = connection.prepare("SELECT * FROM whoisdevices WHERE ssid = ?")
                try {
                    statement.bindText(1, argument)
                    // Column indexes are looked up once, before any row is stepped.
                    val ipIndex = DbStatements.columnIndex(statement, "ipaddress")
                    val ssidIndex = DbStatements.columnIndex(statement, "ssid")
                    val macIndex = DbStatements.columnIndex(statement, "macaddress")
                    val nameIndex = DbStatements.columnIndex(statement, "devicename")
                    val knownIndex = DbStatements.columnIndex(statement, "isknown")
                    val onlineIndex = DbStatements.columnIndex(statement, "isonline")
                    val devices = ArrayList<WhoisDevice>()
                    while (statement.step()) {
                        val ip = statement.getText(ipIndex)
                        val ssid = statement.getText(ssidIndex)
                        // Only macaddress and devicename are checked for null; ipaddress and ssid
                        // are read as text directly.
                        val mac = if (statement.isNull(macIndex)) null else statement.getText(macIndex)
                        val name = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
                        // The flags are stored as integers: any nonzero value is true.
                        val isKnown = statement.getLong(knownIndex).toInt() != 0
                        val isOnline = statement.getLong(onlineIndex).toInt() != 0
                        devices.add(WhoisDevice(ip, ssid, mac, name, isKnown, isOnline))
                    }
                    // Returns an empty list when the ssid has no rows.
                    return devices
                } finally {
                    statement.close()
                }
            }
            else -> {
                val connection = p1 as DbConnection
                val statement = connection.prepare("SELECT * FROM whoisdevices WHERE ipaddress = ?")
                var device: WhoisDevice? = null
                try {
                    statement.bindText(1, argument)
                    val ipIndex = DbStatements.columnIndex(statement, "ipaddress")
                    val ssidIndex = DbStatements.columnIndex(statement, "ssid")
                    val macIndex = DbStatements.columnIndex(statement, "macaddress")
                    val nameIndex = DbStatements.columnIndex(statement, "devicename")
                    val knownIndex = DbStatements.columnIndex(statement, "isknown")
                    val onlineIndex = DbStatements.columnIndex(statement, "isonline")
                    // Only the first matching row is read; with no match the result stays null.
                    if (statement.step()) {
                        val ip = statement.getText(ipIndex)
                        val ssid = statement.getText(ssidIndex)
                        val mac = if (statement.isNull(macIndex)) null else statement.getText(macIndex)
                        val name = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
                        val isKnown = statement.getLong(knownIndex).toInt() != 0
                        val isOnline = statement.getLong(onlineIndex).toInt() != 0
                        device = WhoisDevice(ip, ssid, mac, name, isKnown, isOnline)
                    }
                } finally {
                    statement.close()
                }
                return device
            }
        }
    }
}
