/*
 * Tracks which Material chips are selected by their view ids, keeping a set of selected ids and a
 * map from id to chip. selectChip adds an id, but first unchecks the current chip through
 * deselectChip when single selection is on. deselectChip removes an id unless that would empty the
 * selection while selection is required. Both keep each chip's checked state in step with the set
 * and return whether the set changed.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.chip.Chip;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;

public final class ChipSelectionManager
{
    public final Serializable selectedIds;
    public final Object chipsById;

    public boolean singleSelection;
    public boolean selectionRequired;
    public Object listener;


    public ChipSelectionManager() {
        this.chipsById = new HashMap<>();
        this.selectedIds = new HashSet<>();
    }

    public ChipSelectionManager(final Context context, String s, final SelectionCallback listener, final boolean singleSelection, final boolean selectionRequired) {
        context.getClass();
        listener.getClass();
        this.chipsById = context;
        this.selectedIds = s;
        this.listener = listener;
        this.singleSelection = singleSelection;
        this.selectionRequired = selectionRequired;
    }

    public boolean selectChip(final Chip chip) {
        final int id = chip.getId();
        // If the id is already selected, nothing changes and false is returned.
        if (((HashSet)this.selectedIds).contains(id)) {
            return false;
        }
        // In single selection mode the currently selected chip is released first
        final Chip previous = (Chip)((HashMap)this.chipsById).get(this.singleSelection && !((HashSet)this.selectedIds).isEmpty() ? ((Integer)((HashSet)this.selectedIds).iterator().next()).intValue() : -1);
        if (previous != null) {
            // Passing required=false means the selection-required rule never blocks releasing the
            // old chip.
            this.deselectChip(previous, false);
        }
        final boolean add = ((HashSet)this.selectedIds).add(id);
        // The chip is checked only if it is not already, so the set and the chip's state agree
        // after the call.
        if (!chip.isChecked()) {
            chip.setChecked(true);
        }
        return add;
    }

    public boolean deselectChip(final Chip chip, final boolean required) {
        final int id = chip.getId();
        if (!((HashSet)this.selectedIds).contains(id)) {
            return false;
        }
        // With required set, removing the last selected id is refused: the chip is forced back to
        // checked and false is returned. For example, after selecting chip 7 alone, deselecting it
        // leaves the set as {7}.
        if (required && ((HashSet)this.selectedIds).size() == 1 && ((HashSet)this.selectedIds).contains(id)) {
            chip.setChecked(true);
            return false;
        }
        final boolean remove = ((HashSet)this.selectedIds).remove(id);
        if (chip.isChecked()) {
            chip.setChecked(false);
        }
        return remove;
    }
}
