package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.obbetor.wifianalyzer.ui.map.MapFragment;

public final class ViewActionListener extends SheetStateCallback {
    public final int type;
    public final Object target;

    /**
     * A type of 0 means target is a BottomSheetDialog. Any other type means target is a MapFragment.
     */
    public ViewActionListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onSlide(View view) {
    }

    @Override
    public final void onStateChanged(int state, View view) {
        switch (this.type) {
            case 0:
                // For a dialog, only the hidden state does anything: it cancels the dialog.
                if (state == BottomSheetBehavior.STATE_HIDDEN) {
                    ((BottomSheetDialog) this.target).cancel();
                    return;
                }
                return;
            default:
                // The binding can be null, so the hint is only toggled while it exists. It is
                // shown while the sheet is hidden and gone otherwise.
                FragmentMapBinding binding = ((MapFragment) this.target).getBinding();
                if (state == BottomSheetBehavior.STATE_HIDDEN) {
                    if (binding != null) {
                        binding.getBtnFilter().setVisibility(View.VISIBLE);
                    }
                } else if (binding != null) {
                    binding.getBtnFilter().setVisibility(View.GONE);
                }
                return;
        }
    }
}
