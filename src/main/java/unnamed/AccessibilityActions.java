/*
 * Exposes one static accessor that returns whatever
 * UnreachableHandler.getActionSetExtendedSelection yields.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityActions {
    public static AccessibilityNodeInfo.AccessibilityAction getAccessibilityAction() {
      return UnreachableHandler.getActionSetExtendedSelection();
    }
  }
