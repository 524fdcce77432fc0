/*
 * Insert adapter serving five tables, picked by type: 0 lan_profiles, 1 nearby_hotspots, 2
 * servers_wifi_analyzer, 3 purchased_products, and any other value whoisdevices. createQuery gives
 * the INSERT text for the type, and bind fills its placeholders from an entity of the matching
 * class. The two switches must stay in step, because column order in the SQL is the index order in
 * bind. An entity of a different class than the type expects throws ClassCastException at the
 * cast.
 */
package unnamed;

import com.obbetor.wifianalyzer.models.NearbyHotspotDB;
import com.obbetor.wifianalyzer.models.WhoisDevice;

public final class RoomInsertionAdapter extends RoomEntityInsertionAdapter {
    /**
     * Chosen once at construction; it selects both the SQL and the binding branch, so one instance
     * handles only one table.
     */
    public final int type;

    public RoomInsertionAdapter(int type) {
        this.type = type;
    }

    @Override
    public final void bind(Resettable statement, Object entity) {
        // Each branch first null-checks statement through getClass, so a null statement throws
        // before anything is bound.
        switch (this.type) {
            case 1:
                NearbyHotspotDB hotspot = (NearbyHotspotDB) entity;
                statement.getClass();
                // bindDouble takes the value first and the index second, unlike bindLong,
                // bindString and bindNull, so keep that order when editing.
                statement.bindDouble(hotspot.getLat(), 1);
                statement.bindDouble(hotspot.getLng(), 2);
                statement.bindLong(3, hotspot.getQuality());
                statement.bindString(4, hotspot.getCreated());
                statement.bindString(5, hotspot.getDistance());
                statement.bindLong(6, hotspot.getId());
                String lastConnected = hotspot.getLast_connected();
                // Nullable text columns bind SQL NULL when the getter returns null; in this branch
                // only last_connected (7) and updated (12) are handled this way.
                if (lastConnected == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, lastConnected);
                }
                statement.bindString(8, hotspot.getPassword());
                statement.bindLong(9, hotspot.is_public());
                statement.bindLong(10, hotspot.getSecurity_type());
                statement.bindString(11, hotspot.getSsid());
                String updated = hotspot.getUpdated();
                if (updated == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, updated);
                }
                statement.bindLong(13, hotspot.getTime());
                statement.bindString(14, hotspot.getStatusicon());
                statement.bindString(15, hotspot.getStatustext());
                return;
            case 0:
                LanProfile lanProfile = (LanProfile) entity;
                statement.getClass();
                statement.bindString(1, lanProfile.macAddress);
                statement.bindString(2, lanProfile.profileName);
                statement.bindString(3, lanProfile.targetAddress);
                statement.bindString(4, lanProfile.targetUdp);
                // Booleans are stored as integers, true as 1 and false as 0.
                statement.bindLong(5, lanProfile.isFromLocal ? 1 : 0);
                return;
            case 2:
                ServerCheckerArgs server = (ServerCheckerArgs) entity;
                statement.getClass();
                statement.bindString(1, server.serverName);
                statement.bindString(2, server.serverIp);
                statement.bindLong(3, server.averagePing);
                statement.bindLong(4, server.minimumPing);
                statement.bindLong(5, server.maximumPing);
                statement.bindString(6, server.packetLost);
                // stdDev is the only double here, and as in the hotspot branch its index comes
                // second.
                statement.bindDouble(server.stdDev, 7);
                statement.bindLong(8, server.isExpend ? 1 : 0);
                return;
            case 3:
                ServerArgs product = (ServerArgs) entity;
                statement.getClass();
                // id is bound as it is; the SQL wraps this placeholder in nullif(?, 0), so an id
                // of 0 is stored as NULL and an id of 42 is stored as 42.
                statement.bindLong(1, product.id);
                String orderId = product.orderId;
                if (orderId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, orderId);
                }
                String productId = product.productId;
                if (productId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, productId);
                }
                String basePlanId = product.basePlanId;
                if (basePlanId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, basePlanId);
                }
                String offerId = product.offerId;
                if (offerId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, offerId);
                }
                String title = product.title;
                if (title == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, title);
                }
                String productType = product.type;
                if (productType == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, productType);
                }
                String duration = product.duration;
                if (duration == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, duration);
                }
                String price = product.price;
                if (price == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, price);
                }
                Long priceMicro = product.priceMicro;
                // priceMicro is a boxed Long, so null binds NULL and any other value binds its
                // long.
                if (priceMicro == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, priceMicro.longValue());
                }
                String currencyCode = product.currencyCode;
                if (currencyCode == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, currencyCode);
                }
                // id and purchaseTime are primitives and are always bound; every other column in
                // this branch can be NULL.
                statement.bindLong(12, product.purchaseTime);
                return;
            default:
                WhoisDevice device = (WhoisDevice) entity;
                statement.getClass();
                statement.bindString(1, device.getIpaddress());
                statement.bindString(2, device.getSsid());
                String macaddress = device.getMacaddress();
                if (macaddress == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, macaddress);
                }
                String devicename = device.getDevicename();
                if (devicename == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, devicename);
                }
                // isknown and isonline become 1 or 0; macaddress and devicename are the nullable
                // columns.
                statement.bindLong(5, device.getIsknown() ? 1 : 0);
                statement.bindLong(6, device.getIsonline() ? 1 : 0);
                return;
        }
    }

    @Override
    public final String createQuery() {
        // Must return the same table for each type that bind handles above.
        switch (this.type) {
            case 1:
                // OR IGNORE: a row that conflicts with an existing one is dropped and the stored
                // row is kept, as for whoisdevices. Fifteen placeholders match indexes 1 to 15 in
                // case 1.
                return "INSERT OR IGNORE INTO `nearby_hotspots` (`lat`,`lng`,`quality`,`created`,`distance`,`id`,`last_connected`,`password`,`is_public`,`security_type`,`ssid`,`updated`,`time`,`statusicon`,`statustext`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 0:
                // OR REPLACE: a conflicting existing row is removed and this one is inserted, as
                // for the server and purchase tables too.
                return "INSERT OR REPLACE INTO `lan_profiles` (`macAddress`,`profileName`,`targetAddress`,`targetUdp`,`isFromLocal`) VALUES (?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `servers_wifi_analyzer` (`serverName`,`serverIp`,`averagePing`,`minimumPing`,`maximumPing`,`packetLost`,`stdDev`,`isExpend`) VALUES (?,?,?,?,?,?,?,?)";
            case 3:
                // Twelve placeholders match the twelve bound indexes in case 3.
                return "INSERT OR REPLACE INTO `purchased_products` (`id`,`orderId`,`productId`,`base_plan_id`,`offer_id`,`title`,`type`,`duration`,`price`,`price_micro`,`currency_code`,`purchase_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `whoisdevices` (`ipaddress`,`ssid`,`macaddress`,`devicename`,`isknown`,`isonline`) VALUES (?,?,?,?,?,?)";
        }
    }
}
