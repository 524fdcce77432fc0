/*
 * Guideline widget in which one anchor stands in for all of its sides: the top anchor when
 * orientation is 0, the left anchor when it is 1. addToSolver ties that anchor to the parent by a
 * fixed pixel value, startMargin, endMargin or bias. updateFromSolver then writes the solved value
 * into x or y and stretches the widget across the parent. Orientation changes swap the anchor, so
 * they only affect later addToSolver calls.
 */
package unnamed;

public final class GuidelineWidget extends LayoutWidget {
    public WidgetAnchor anchor;

    public int orientation;

    public boolean needsUpdate;
    public float bias;

    public int startMargin;

    public int endMargin;

    {
        // A value of -1 marks bias and both margins as unset, and addToSolver checks for that.
        // Every listAnchors slot points at the single anchor, so a lookup by any side reaches it.
        bias = -1.0f;
        startMargin = -1;
        endMargin = -1;
        anchor = topAnchor;
        orientation = 0;
        anchors.clear();
        anchors.add(anchor);
        int length = listAnchors.length;
        for (int i = 0; i < length; i++) {
            listAnchors[i] = anchor;
        }
    }

    @Override
    public final void updateFromSolver(ConstraintSolver solver, boolean optimize) {
        // Without a parent there is no size to copy, so position and size stay as they were.
        if (parent == null) return;
        int n = ConstraintSolver.getVariableValue(anchor);
        // Orientation 1 puts the solved value in x, sets width 0 and copies the parent's height.
        // Any other orientation puts it in y with the parent's width and height 0. Example: a
        // solved value of 120 with orientation 1 gives x = 120, y = 0.
        if (orientation == 1) {
           x = n;
            y = 0;
            setHeight(parent.getHeight());
            setWidth(0);
        } else {
            x = 0;
            y = n;
            setWidth(parent.getWidth());
           setHeight(0);
        }
    }

    /**
     * Set the position, in pixels, of the guideline
     *
     * @param pos position in pixels
     */
    public final void setAnchorPosition(int pos) {
        anchor.setFinalValue(pos);
        // Setting needsUpdate makes the next addToSolver try this fixed value before margins or
        // bias.
        needsUpdate = true;
    }

    /**
     * Set the orientation of the guideline
     *
     * @param orientation HORIZONTAL, VERTICAL
     */
    public final void setOrientation(int orientation) {
        // Returning early keeps the current anchor and anchor lists when nothing changes.
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        anchors.clear();
        if (this.orientation == 1) {
            anchor = leftAnchor;
        } else {
            anchor = topAnchor;
        }
        anchors.add(anchor);
        int length = listAnchors.length;
        for (int i = 0; i < length; i++) {
            listAnchors[i] = anchor;
        }
    }

    @Override
    public final boolean allowedInBarrier() {
        return true;
    }

    @Override
    public final void addToSolver(ConstraintSolver solver, boolean optimize) {
        LayoutWidget parentWidget = parent;
        if (parentWidget == null) return;
        // Orientation 1 uses parent anchors 2 and 4 and dimensionBehaviors[0]. Orientation 0
        // switches to anchors 3 and 5 and dimensionBehaviors[1]. parentWrapContent is true only
        // when that behavior equals 2.
        WidgetAnchor beginAnchor = parentWidget.getAnchor(2);
        WidgetAnchor endAnchor = parentWidget.getAnchor(4);
        LayoutWidget horizontalParent = this.parent;
        boolean parentWrapContent = horizontalParent != null && horizontalParent.dimensionBehaviors[0] == 2;
        if (orientation == 0) {
            beginAnchor = parentWidget.getAnchor(3);
            endAnchor = parentWidget.getAnchor(5);
            LayoutWidget verticalParent = this.parent;
            parentWrapContent = verticalParent != null && verticalParent.dimensionBehaviors[1] == 2;
        }
        // Fixed-position path, taken only when needsUpdate is set and the anchor already has a
        // final value. It pins the anchor to that value, adds the wrap-content bounds, clears the
        // flag and skips margins and bias. Without a final value the code falls through and
        // needsUpdate stays set.
        if (needsUpdate) {
            WidgetAnchor resolvedAnchor = anchor;
            if (resolvedAnchor.hasFinalValue) {
                SolverVariable k = solver.createVariable(resolvedAnchor);
                solver.addEquality(k, anchor.getFinalValue());
                if (startMargin != -1) {
                    if (parentWrapContent) {
                        solver.addGreaterThan(solver.createVariable(endAnchor), k, 0, 5);
                    }
                } else if (endMargin != -1 && parentWrapContent) {
                    SolverVariable k3 = solver.createVariable(endAnchor);
                    solver.addGreaterThan(k, solver.createVariable(beginAnchor), 0, 5);
                    solver.addGreaterThan(k3, k, 0, 5);
                }
                needsUpdate = false;
                return;
            }
        }
        // startMargin takes precedence over endMargin, which takes precedence over bias; when none
        // is set, no constraint is added. Example: startMargin 16 places the anchor 16 from the
        // parent's begin anchor, while endMargin 16 passes -16 relative to the end anchor.
        if (startMargin != -1) {
            SolverVariable k4 = solver.createVariable(anchor);
            solver.addOffsetEquality(k4, solver.createVariable(beginAnchor), startMargin, 8);
            if (parentWrapContent) {
                solver.addGreaterThan(solver.createVariable(endAnchor), k4, 0, 5);
            }
        } else if (endMargin != -1) {
            SolverVariable k5 = solver.createVariable(anchor);
            SolverVariable k6 = solver.createVariable(endAnchor);
            solver.addOffsetEquality(k5, k6, -endMargin, 8);
            if (parentWrapContent) {
                solver.addGreaterThan(k5, solver.createVariable(beginAnchor), 0, 5);
                solver.addGreaterThan(k6, k5, 0, 5);
            }
        } else if (bias != -1.0f) {
            SolverVariable k7 = solver.createVariable(anchor);
            SolverVariable k8 = solver.createVariable(endAnchor);
            float f = bias;
            // The row gets coefficient -1 on the guideline and bias on the parent's end anchor.
            // For example, bias 0.25 yields -1 * guideline + 0.25 * end; the begin anchor does not
            // appear in the row.
            SolverRow row = solver.createRow();
            row.variables.put(k7, -1.0f);
            row.variables.put(k8, f);
            solver.addConstraint(row);
        }
    }

    @Override
    public final WidgetAnchor getAnchor(int type) {
        // Only the sides that match the orientation return the anchor: ordinals 1 and 3 for
        // orientation 1, and 2 and 4 for orientation 0. Every other case returns null.
        switch (IntBundleUtil.ordinalOf(type)) {
            case 1:
            case 3:
                if (orientation == 1) {
                    return anchor;
                }
                return null;
            case 2:
            case 4:
                if (orientation == 0) {
                    return anchor;
                }
                return null;
            default:
                return null;
        }
    }

    @Override
    public final boolean isResolvedHorizontally() {
        // Both axes report needsUpdate, so a setAnchorPosition value counts as resolved until the
        // fixed-position path in addToSolver clears the flag.
        return needsUpdate;
    }

    @Override
    public final boolean isResolvedVertically() {
        return needsUpdate;
    }
}
