/*
 * Keeps a date picker's selected item, header text and label in step with a scrolling
 * RecyclerView. While it scrolls, the item at the edge in the direction of travel drives the
 * header and label, and it becomes the selection only when no snap helper is set. When scrolling
 * stops and a snap helper exists, the snapped item sets all three, then onSnapped runs.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class DatePickerScrollListener extends RecyclerView.OnScrollListener {
    public final com.google.android.material.datepicker.e adapter;
    public final DatePickerView owner;

    public DatePickerScrollListener(DatePickerView owner, com.google.android.material.datepicker.e adapter) {
      this.owner = owner;
      this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      // 0 is RecyclerView.SCROLL_STATE_IDLE, so this runs only once scrolling has stopped.
      if (newState == 0) {
        if (this.owner.snapHelper != null) {
          View snapView = this.owner.snapHelper.findSnapView((LinearLayoutManager) this.owner.recyclerView.getLayoutManager());
          if (snapView != null) {
            int childAdapterPosition = recyclerView.getChildAdapterPosition(snapView);
            // -1 is RecyclerView.NO_POSITION, returned when the snap view is not tied to an
            // adapter position; then only onSnapped runs.
            if (childAdapterPosition != -1) {
              this.owner.selectedItem = this.adapter.a(childAdapterPosition);
              this.owner.headerText.setText(this.adapter.a(childAdapterPosition).c());
              this.owner.updateLabel(childAdapterPosition);
            }
          }
          // Runs even when no snap view or position was found.
          this.owner.onSnapped();
        }
      }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      // A negative dx takes the first visible item; zero or positive dx takes the last, so a
      // purely vertical scroll with dx 0 uses the last visible item.
      int findFirstVisibleItemPosition = dx < 0 ? ((LinearLayoutManager) this.owner.recyclerView.getLayoutManager()).findFirstVisibleItemPosition() : ((LinearLayoutManager) this.owner.recyclerView.getLayoutManager()).findLastVisibleItemPosition();
      // With a snap helper, the selection waits for the idle state instead of following every
      // scroll step.
      if (this.owner.snapHelper == null) {
        this.owner.selectedItem = this.adapter.a(findFirstVisibleItemPosition);
      }
      this.owner.headerText.setText(this.adapter.a(findFirstVisibleItemPosition).c());
      this.owner.updateLabel(findFirstVisibleItemPosition);
    }
  }
