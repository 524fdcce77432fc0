/*
 * Serves two databases from one callback class: the variant picked by the constructor selects
 * either the four Wi-Fi analyzer tables or the single purchased_products table, and every method
 * switches on it. a hands fd7.j CREATE TABLE IF NOT EXISTS statements plus a row holding a fixed
 * identity hash. b hands fd7.j DROP statements for the data tables, d passes db to the held
 * database object, and f calls u53.g for both variants. g builds the expected layout of each table
 * and compares it with what it obtains from db, returning mj4(false, message) at the first table
 * that differs and mj4(true, null) only when all of them match.
 */
package unnamed;

import com.obbetor.iap.billing.helper.billingPrefernces.PurchaseDatabase_Impl;
import com.obbetor.wifianalyzer.data.DatabaseHelper_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public final class DatabaseOpenCallback extends c41 {
    // 0 for the Wi-Fi analyzer database, 1 for the purchase database.
    public final int variant;
    /**
     * Typed as ij4 so that both constructors can store their database here; d casts it back, and
     * the cast holds because each constructor pairs its concrete type with the matching variant.
     */
    public final ij4 database;

    /**
     * Pairs variant 0 with the Wi-Fi analyzer database and passes 11 as the first superclass
     * argument.
     */
    public DatabaseOpenCallback(DatabaseHelper_Impl database) {
        super(11, "", "");
        this.variant = 0;
        this.database = database;
    }

    /**
     * Pairs variant 1 with the purchase database; it passes 1 instead of 11 to the superclass, so
     * the two variants also differ there.
     */
    public DatabaseOpenCallback(PurchaseDatabase_Impl database) {
        super(1, "", "");
        this.variant = 1;
        this.database = database;
    }

    @Override
    public final void a(mk4 db) {
        // Only variant 0 gets the Wi-Fi tables; every other value, including 1, takes the default
        // branch.
        switch (this.variant) {
            case 0: {
                // IF NOT EXISTS lets these statements run on a database that already has the
                // tables without raising an error. Each table declares one primary key and no
                // indices or foreign keys, and the expected layouts in g mirror this.
                fd7.j(db, "CREATE TABLE IF NOT EXISTS `whoisdevices` (`ipaddress` TEXT NOT NULL, `ssid` TEXT NOT NULL, `macaddress` TEXT, `devicename` TEXT, `isknown` INTEGER NOT NULL, `isonline` INTEGER NOT NULL, PRIMARY KEY(`ipaddress`))");
                fd7.j(db, "CREATE TABLE IF NOT EXISTS `nearby_hotspots` (`lat` REAL NOT NULL, `lng` REAL NOT NULL, `quality` INTEGER NOT NULL, `created` TEXT NOT NULL, `distance` TEXT NOT NULL, `id` INTEGER NOT NULL, `last_connected` TEXT, `password` TEXT NOT NULL, `is_public` INTEGER NOT NULL, `security_type` INTEGER NOT NULL, `ssid` TEXT NOT NULL, `updated` TEXT, `time` INTEGER NOT NULL, `statusicon` TEXT NOT NULL, `statustext` TEXT NOT NULL, PRIMARY KEY(`lat`))");
                fd7.j(db, "CREATE TABLE IF NOT EXISTS `servers_wifi_analyzer` (`serverName` TEXT NOT NULL, `serverIp` TEXT NOT NULL, `averagePing` INTEGER NOT NULL, `minimumPing` INTEGER NOT NULL, `maximumPing` INTEGER NOT NULL, `packetLost` TEXT NOT NULL, `stdDev` REAL NOT NULL, `isExpend` INTEGER NOT NULL, PRIMARY KEY(`serverName`))");
                fd7.j(db, "CREATE TABLE IF NOT EXISTS `lan_profiles` (`macAddress` TEXT NOT NULL, `profileName` TEXT NOT NULL, `targetAddress` TEXT NOT NULL, `targetUdp` TEXT NOT NULL, `isFromLocal` INTEGER NOT NULL, PRIMARY KEY(`macAddress`))");
                // The master table is not dropped by b, so the hash row written next survives when
                // the data tables are dropped.
                fd7.j(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps a single hash row, so running a twice
                // overwrites that row instead of adding a second one.
                fd7.j(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '21ccfb5a8224dc27346a4af0b537c5b2')");
                return;
            }
            default: {
                // id is assigned automatically and purchase_time is the only other NOT NULL
                // column, so an insert must supply at least purchase_time; every other column may
                // be null.
                fd7.j(db, "CREATE TABLE IF NOT EXISTS `purchased_products` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` TEXT, `productId` TEXT, `base_plan_id` TEXT, `offer_id` TEXT, `title` TEXT, `type` TEXT, `duration` TEXT, `price` TEXT, `price_micro` INTEGER, `currency_code` TEXT, `purchase_time` INTEGER NOT NULL)");
                fd7.j(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Uses the same single-row scheme as variant 0, but with a different fixed hash
                // string.
                fd7.j(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'af808770a8f0d84acb1c2962c8dbd2f1')");
                return;
            }
        }
    }

    @Override
    public final void b(mk4 db) {
        // Drops only the data tables of the active variant; room_master_table and its hash row
        // stay in place.
        switch (this.variant) {
            case 0: {
                fd7.j(db, "DROP TABLE IF EXISTS `whoisdevices`");
                fd7.j(db, "DROP TABLE IF EXISTS `nearby_hotspots`");
                fd7.j(db, "DROP TABLE IF EXISTS `servers_wifi_analyzer`");
                fd7.j(db, "DROP TABLE IF EXISTS `lan_profiles`");
                return;
            }
            default: {
                fd7.j(db, "DROP TABLE IF EXISTS `purchased_products`");
                return;
            }
        }
    }

    @Override
    public final void c(mk4 db) {
        // Both cases return at once, so c does nothing; any other variant value falls through the
        // switch and also returns.
        switch (this.variant) {
            case 0:
            case 1: {
                return;
            }
        }
    }

    @Override
    public final void d(mk4 db) {
        // Variant 0 was built with a DatabaseHelper_Impl and every other variant with a
        // PurchaseDatabase_Impl, so the constructors make sure this cast matches.
        switch (this.variant) {
            case 0: {
                ((DatabaseHelper_Impl) this.database).s(db);
                return;
            }
            default: {
                ((PurchaseDatabase_Impl) this.database).s(db);
                return;
            }
        }
    }

    @Override
    public final void e(mk4 db) {
        // Like c, this method does nothing for any variant.
        switch (this.variant) {
            case 0:
            case 1: {
                return;
            }
        }
    }

    @Override
    public final void f(mk4 db) {
        // Both branches make the same call, so the outcome does not depend on the variant.
        switch (this.variant) {
            case 0: {
                u53.g(db);
                return;
            }
            default: {
                u53.g(db);
                return;
            }
        }
    }

    // Compares each expected table layout with the one found in the database.
    @Override
    public final mj4 g(mk4 db) {
        // Tables are checked in the order they are created. The first mismatch returns at once, so
        // a later table is compared only after every earlier one has matched.
        switch (this.variant) {
            case 0: {
                Map columns = new LinkedHashMap<>();
                // In each expected column, the first argument is 1 only for the PRIMARY KEY column
                // of the CREATE statement, the type string repeats the SQL type, and the last flag
                // is true exactly for NOT NULL columns. For example, ipaddress gets (1, ..., true)
                // while macaddress gets (0, ..., false).
                columns.put("ipaddress", new m85(1, 1, "ipaddress", "TEXT", null, true));
                columns.put("ssid", new m85(0, 1, "ssid", "TEXT", null, true));
                columns.put("macaddress", new m85(0, 1, "macaddress", "TEXT", null, false));
                columns.put("devicename", new m85(0, 1, "devicename", "TEXT", null, false));
                columns.put("isknown", new m85(0, 1, "isknown", "INTEGER", null, true));
                columns.put("isonline", new m85(0, 1, "isonline", "INTEGER", null, true));
                // Both sets stay empty because the CREATE statement declares no foreign keys or
                // indices.
                LinkedHashSet foreignKeys = new LinkedHashSet<>();
                LinkedHashSet indices = new LinkedHashSet<>();
                p85 table = new p85("whoisdevices", columns, foreignKeys, indices);
                // The value obtained from db under the same table name is compared with equals; on
                // a mismatch, the message holds the table and class name followed by both layouts
                // after Expected and Found.
                p85 result$whoisdevices = jj4.w(db, "whoisdevices");
                if (!table.equals(result$whoisdevices)) {
                    return new mj4(false, "whoisdevices(com.obbetor.wifianalyzer.models.WhoisDevice).\n Expected:\n" + table + "\n Found:\n" + result$whoisdevices);
                }
                Map columns2 = new LinkedHashMap<>();
                // lat carries 1 as the first argument here, matching PRIMARY KEY(`lat`) in the
                // CREATE statement.
                columns2.put("lat", new m85(1, 1, "lat", "REAL", null, true));
                columns2.put("lng", new m85(0, 1, "lng", "REAL", null, true));
                columns2.put("quality", new m85(0, 1, "quality", "INTEGER", null, true));
                columns2.put("created", new m85(0, 1, "created", "TEXT", null, true));
                columns2.put("distance", new m85(0, 1, "distance", "TEXT", null, true));
                columns2.put("", new m85(0, 1, "", "INTEGER", null, true));
                columns2.put("last_connected", new m85(0, 1, "last_connected", "TEXT", null, false));
                columns2.put("password", new m85(0, 1, "password", "TEXT", null, true));
                columns2.put("is_public", new m85(0, 1, "is_public", "INTEGER", null, true));
                columns2.put("security_type", new m85(0, 1, "security_type", "INTEGER", null, true));
                columns2.put("ssid", new m85(0, 1, "ssid", "TEXT", null, true));
                columns2.put("updated", new m85(0, 1, "updated", "TEXT", null, false));
                columns2.put("time", new m85(0, 1, "time", "INTEGER", null, true));
                columns2.put("statusicon", new m85(0, 1, "statusicon", "TEXT", null, true));
                columns2.put("statustext", new m85(0, 1, "statustext", "TEXT", null, true));
                LinkedHashSet foreignKeys2 = new LinkedHashSet<>();
                LinkedHashSet indices2 = new LinkedHashSet<>();
                p85 table2 = new p85("nearby_hotspots", columns2, foreignKeys2, indices2);
                p85 result$nearby_hotspots = jj4.w(db, "nearby_hotspots");
                if (!table2.equals(result$nearby_hotspots)) {
                    return new mj4(false, "nearby_hotspots(com.obbetor.wifianalyzer.models.NearbyHotspotDB).\n Expected:\n" + table2 + "\n Found:\n" + result$nearby_hotspots);
                }
                Map columns3 = new LinkedHashMap<>();
                columns3.put("serverName", new m85(1, 1, "serverName", "TEXT", null, true));
                columns3.put("serverIp", new m85(0, 1, "serverIp", "TEXT", null, true));
                columns3.put("averagePing", new m85(0, 1, "averagePing", "INTEGER", null, true));
                columns3.put("minimumPing", new m85(0, 1, "minimumPing", "INTEGER", null, true));
                columns3.put("maximumPing", new m85(0, 1, "maximumPing", "INTEGER", null, true));
                columns3.put("packetLost", new m85(0, 1, "packetLost", "TEXT", null, true));
                columns3.put("", new m85(0, 1, "", "REAL", null, true));
                columns3.put("isExpend", new m85(0, 1, "isExpend", "INTEGER", null, true));
                LinkedHashSet foreignKeys3 = new LinkedHashSet<>();
                LinkedHashSet indices3 = new LinkedHashSet<>();
                p85 table3 = new p85("servers_wifi_analyzer", columns3, foreignKeys3, indices3);
                p85 result$servers_wifi_analyzer = jj4.w(db, "servers_wifi_analyzer");
                if (!table3.equals(result$servers_wifi_analyzer)) {
                    return new mj4(false, "servers_wifi_analyzer(com.obbetor.wifianalyzer.data.PingServer).\n Expected:\n" + table3 + "\n Found:\n" + result$servers_wifi_analyzer);
                }
                Map columns4 = new LinkedHashMap<>();
                columns4.put("macAddress", new m85(1, 1, "macAddress", "TEXT", null, true));
                columns4.put("profileName", new m85(0, 1, "profileName", "TEXT", null, true));
                columns4.put("targetAddress", new m85(0, 1, "targetAddress", "TEXT", null, true));
                columns4.put("targetUdp", new m85(0, 1, "targetUdp", "TEXT", null, true));
                columns4.put("isFromLocal", new m85(0, 1, "isFromLocal", "INTEGER", null, true));
                LinkedHashSet foreignKeys4 = new LinkedHashSet<>();
                LinkedHashSet indices4 = new LinkedHashSet<>();
                p85 table4 = new p85("lan_profiles", columns4, foreignKeys4, indices4);
                p85 result$lan_profiles = jj4.w(db, "lan_profiles");
                if (!table4.equals(result$lan_profiles)) {
                    return new mj4(false, "lan_profiles(com.obbetor.wifianalyzer.data.LanProfiles).\n Expected:\n" + table4 + "\n Found:\n" + result$lan_profiles);
                }
                // This line is reached only after all four tables have matched, and the null
                // message means there is no failure text.
                return new mj4(true, null);
            }
            default: {
                // The purchase schema has one table, so a single comparison decides the result.
                Map columns = new LinkedHashMap<>();
                columns.put("", new m85(1, 1, "", "INTEGER", null, true));
                columns.put("orderId", new m85(0, 1, "orderId", "TEXT", null, false));
                columns.put("productId", new m85(0, 1, "productId", "TEXT", null, false));
                columns.put("base_plan_id", new m85(0, 1, "base_plan_id", "TEXT", null, false));
                columns.put("offer_id", new m85(0, 1, "offer_id", "TEXT", null, false));
                columns.put("title", new m85(0, 1, "title", "TEXT", null, false));
                columns.put("type", new m85(0, 1, "type", "TEXT", null, false));
                columns.put("duration", new m85(0, 1, "duration", "TEXT", null, false));
                columns.put("price", new m85(0, 1, "price", "TEXT", null, false));
                columns.put("price_micro", new m85(0, 1, "price_micro", "INTEGER", null, false));
                columns.put("currency_code", new m85(0, 1, "currency_code", "TEXT", null, false));
                // purchase_time is the only non-key column whose last flag is true, mirroring its
                // NOT NULL in the CREATE statement.
                columns.put("purchase_time", new m85(0, 1, "purchase_time", "INTEGER", null, true));
                LinkedHashSet foreignKeys = new LinkedHashSet<>();
                LinkedHashSet indices = new LinkedHashSet<>();
                p85 table = new p85("purchased_products", columns, foreignKeys, indices);
                p85 result$purchased_products = jj4.w(db, "purchased_products");
                if (!table.equals(result$purchased_products)) {
                    return new mj4(false, "purchased_products(com.obbetor.iap.billing.helper.billingPrefernces.PurchasedProduct).\n Expected:\n" + table + "\n Found:\n" + result$purchased_products);
                }
                return new mj4(true, null);
            }
        }
    }
}
