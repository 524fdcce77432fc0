/*
 * Describes an operation that deletes one tag key from the record of one app and user id. Its
 * values live in the base class's property store. They are written through ModelProperties and
 * read back with getValue. The no-argument constructor names the operation "delete-tag", and the
 * four-argument one fills in the fields.
 */
package unnamed;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeleteTagOperation extends ScanResult2 {
    public final GroupComparisonType comparisonType = GroupComparisonType.ALTER;

    public DeleteTagOperation(@NotNull String appId, @NotNull String onesignalId, @Nullable String optionalId, @NotNull String key) {
        this();
        ChipStyler.validate(appId, onesignalId, key);
        ModelProperties.setString(this, "appId", appId, 12);
        ModelProperties.setString(this, "onesignalId", onesignalId, 12);
        setOptionalId(optionalId);
        ModelProperties.setString(this, "key", key, 12);
    }

    @Override
    public final void validateFields(@NotNull Map map) {
        map.getClass();
        // Replaces the stored id when the map holds a newer one for it.
        if (map.containsKey(getOnesignalId())) {
            // The map is keyed by the old id, and its value becomes the new onesignalId. When the
            // current id is not a key, nothing changes.
            Object newId = map.get(getOnesignalId());
            newId.getClass();
            ModelProperties.setString(this, "onesignalId", (String) newId, 12);
        }
    }

    @NotNull
    public final String getAppId() {
        return (String) getValue("appId", null);
    }

    @Override
    @NotNull
    public String getApplyToRecordId() {
        return getOnesignalId();
    }

    @Override
    public boolean getCanStartExecute() {
        IdValidator.INSTANCE.getClass();
        // The operation may start only once the user id is not blank.
        return !IdValidator.isBlank(getOnesignalId());
    }

    @Override
    @NotNull
    public String getCreateComparisonKey() {
        return "";
    }

    @Override
    @NotNull
    public GroupComparisonType getGroupComparisonType() {
        // Always ALTER, set when the object is built.
        return this.comparisonType;
    }

    @NotNull
    public final String getKey() {
        return (String) getValue("key", null);
    }

    @Override
    @NotNull
    public String getModifyComparisonKey() {
        // Operations for the same app and user share this key. For example, app "a1" and user "u9"
        // give "a1.User.u9".
        return getAppId() + ".User." + getOnesignalId();
    }

    @NotNull
    public final String getOnesignalId() {
        return (String) getValue("onesignalId", null);
    }

    public DeleteTagOperation() {
        super("delete-tag");
    }
}
