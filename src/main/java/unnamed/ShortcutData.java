/*
 * Shortcut description whose equality and hash follow the same split. When either side has a
 * shortcut id, only ids are compared; otherwise title text, label, enabled and pinned are
 * compared.
 */
package unnamed;

import androidx.core.graphics.drawable.IconCompat;

import java.util.Objects;

public final class ShortcutData {
   public String shortcutId;
   public CharSequence title;
   public String label;
   public boolean enabled;
   public boolean pinned;
   public IconCompat icon;

   @Override
   public final boolean equals(Object object) {
      if (object == null) {
         return false;
      }
      if (!(object instanceof ShortcutData)) {
         return false;
      }
      ShortcutData other = (ShortcutData) object;
      String myId = this.shortcutId;
      String otherId = other.shortcutId;
      // If only one side has an id, comparing an id with null is false, so the two objects differ.
      if (myId != null || otherId != null) {
         return Objects.equals(myId, otherId);
      }
      // The title goes through Objects.toString, so different CharSequence types with the same
      // text match. The icon is never compared.
      return Objects.equals(Objects.toString(this.title), Objects.toString(other.title))
              && Objects.equals(this.label, other.label)
              && Boolean.valueOf(this.enabled).equals(other.enabled)
              && Boolean.valueOf(this.pinned).equals(other.pinned);
   }

   @Override
   public final int hashCode() {
      String id = this.shortcutId;
      if (id != null) {
         return id.hashCode();
      }
      return Objects.hash(Objects.toString(this.title), this.label, this.enabled, this.pinned);
   }
}
