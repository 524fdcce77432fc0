// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): com.github.mikephil.charting.components.XAxis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        TOP,
        BOTTOM,
        BOTH_SIDED,
        TOP_INSIDE,
        BOTTOM_INSIDE
    }

    private XAxisPosition position = XAxisPosition.TOP;
    private boolean avoidFirstLastClipping;
    private float labelRotationAngle;

    public XAxisPosition getPosition() {
        return position;
    }

    /** Where the x labels are drawn. */
    public void setPosition(XAxisPosition pos) {
        position = pos;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }

    /** The angle the x labels are drawn at, in degrees. */
    public void setLabelRotationAngle(float angle) {
        labelRotationAngle = angle;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return avoidFirstLastClipping;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        avoidFirstLastClipping = enabled;
    }
}
