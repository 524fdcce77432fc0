/*
 * Holds an EditText or a SwitchCompat by weak reference and refreshes it when its BaseRunnable
 * callbacks fire. The constructor used sets mode: 0 for the EditText and 1 for the switch.
 */
package unnamed;

import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import java.lang.ref.WeakReference;

public final class WeakViewRunnable extends BaseRunnable {
    public final int mode;
    /**
     * Weak so the view is not kept alive by this object; get may return null once the view is
     * collected.
     */
    public final WeakReference viewRef;

    public WeakViewRunnable(EditText editText) {
      this.viewRef = new WeakReference(editText);
      this.mode = 0;
    }

    public WeakViewRunnable(SwitchCompat switchCompat) {
      this.viewRef = new WeakReference(switchCompat);
      this.mode = 1;
    }

    @Override
    public final void refreshView() {
      switch (this.mode) {
        case 0:
          // The EditText from get is passed to setInputState with 1.
          EditTextUtil.setInputState((EditText) this.viewRef.get(), 1);
          break;
        default:
          SwitchCompat switchCompat = (SwitchCompat) this.viewRef.get();
          if (switchCompat != null) {
            // The switch is given its own k and m again through d and c, then laid out again; a
            // collected switch is skipped.
            switchCompat.d(switchCompat.k);
            switchCompat.c(switchCompat.m);
            switchCompat.requestLayout();
            break;
          }
          break;
      }
    }

    @Override
    public void refreshSwitch() {
      // Acts only in mode 1, while refreshView handles both modes; in mode 0 this does nothing.
      switch (this.mode) {
        case 1:
          SwitchCompat switchCompat = (SwitchCompat) this.viewRef.get();
          if (switchCompat != null) {
            switchCompat.d(switchCompat.k);
            switchCompat.c(switchCompat.m);
            switchCompat.requestLayout();
            return;
          }
          return;
        default:
          return;
      }
    }
  }
