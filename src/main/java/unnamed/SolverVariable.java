/*
 * Variable of a linear equation solver that tracks the equation rows using it. Rows register
 * through addClientEquation, which skips duplicates and doubles the array when it is full. Once
 * the variable gets a final value or a defining row, each registered row is updated and the list
 * is emptied. reset returns the instance to a blank state so it can be reused.
 */
package unnamed;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public boolean valid;
    public float value;
    /**
     * Stays -1 until assigned; compareTo orders variables by this id.
     */
    public int id = -1;
    public int index = -1;
    public int count = 0;
    public boolean finished = false;
    public final float[] vector = new float[9];
    public final float[] tempVector = new float[9];
    /**
     * Only the first rowCount entries are live; the array starts with 16 slots.
     */
    public EquationRow[] rows = new EquationRow[16];
    public int rowCount = 0;
    public int clientCount = 0;
    public int type;

    public SolverVariable(int type) {
        this.type = type;
    }

    public final void addClientEquation(EquationRow row) {
        int i = 0;
        while (true) {
            int count = this.rowCount;
            EquationRow[] currentRows = this.rows;
            // Linear scan by identity, so a row already present is not added twice.
            if (i < count) {
                if (currentRows[i] == row) {
                    return;
                }
                i++;
            } else {
                if (count >= currentRows.length) {
                    // A full array doubles; for example, 16 slots become 32 when a 17th row
                    // arrives.
                    this.rows = (EquationRow[]) Arrays.copyOf(currentRows, currentRows.length * 2);
                }
                EquationRow[] grownRows = this.rows;
                int last = this.rowCount;
                grownRows[last] = row;
                this.rowCount = last + 1;
                return;
            }
        }
    }

    @Override
    public final int compareTo(Object other) {
        // Orders variables by ascending id, using the difference of the two ids.
        return this.id - ((SolverVariable) other).id;
    }

    public final void removeClientEquation(EquationRow row) {
        int count = this.rowCount;
        int i = 0;
        while (i < count) {
            if (this.rows[i] == row) {
                // Shifts the later rows down one slot to keep their order, then the count drops by
                // one. A row that is not present changes nothing.
                while (i < count - 1) {
                    EquationRow[] currentRows = this.rows;
                    int next = i + 1;
                    currentRows[i] = currentRows[next];
                    i = next;
                }
                this.rowCount--;
                return;
            }
            i++;
        }
    }

    public final void reset() {
        this.type = 5;
        this.count = 0;
        this.id = -1;
        this.index = -1;
        this.value = 0.0f;
        this.finished = false;
        int count = this.rowCount;
        // Nulls only the live slots before the count is zeroed.
        for (int i = 0; i < count; i++) {
            this.rows[i] = null;
        }
        this.rowCount = 0;
        this.clientCount = 0;
        this.valid = false;
        Arrays.fill(this.tempVector, 0.0f);
    }

    @Override
    public final String toString() {
        return "" + this.id;
    }

    /**
     * Marks the variable finished with the given value, and each registered row substitutes it
     * through updateFromFinalVariable. The row list is emptied afterwards, and index is set to -1.
     */
    public final void updateValue(EquationSystem system, float value) {
        this.value = value;
        this.finished = true;
        int count = this.rowCount;
        this.index = -1;
        for (int i = 0; i < count; i++) {
            this.rows[i].updateFromFinalVariable(system, this, false);
        }
        this.rowCount = 0;
    }

    /**
     * Each registered row replaces this variable using definition, then the row list is emptied.
     */
    public final void updateWithRow(EquationSystem system, EquationRow definition) {
        int count = this.rowCount;
        for (int i = 0; i < count; i++) {
            this.rows[i].updateFromRow(system, definition, false);
        }
        this.rowCount = 0;
    }
}
