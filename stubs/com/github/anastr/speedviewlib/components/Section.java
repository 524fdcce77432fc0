// Stand-in for SpeedView (com.github.anastr:speedviewlib, not served):
// com.github.anastr.speedviewlib.components.Section, a coloured stretch of the gauge arc given as
// fractions (0..1) of the arc.
package com.github.anastr.speedviewlib.components;

public class Section {
    public enum Style {
        SQUARE,
        ROUND,
        BUTT
    }

    private final float startOffset;
    private final float endOffset;
    private final int color;
    private final float width;
    private final Style style;

    public Section(float startOffset, float endOffset, int color, float width, Style style) {
        if (startOffset < 0f || startOffset > 1f || endOffset < startOffset || endOffset > 1f) {
            throw new IllegalArgumentException("offsets must be 0 <= start <= end <= 1");
        }
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.color = color;
        this.width = width;
        this.style = style;
    }

    public float getStartOffset() {
        return startOffset;
    }

    public float getEndOffset() {
        return endOffset;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public Style getStyle() {
        return style;
    }
}
