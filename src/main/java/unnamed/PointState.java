/*
 * Mutable record of position, size, alpha, grid counts and visibility. alpha starts at 1, the
 * other numbers at zero and visible at false.
 */
package unnamed;

public final class PointState {
    public float x;
    public float y;
    public float width;
    public float height;
    public float alpha = 1.0F;
    public int gridRows;
    public int gridColumns;
    public boolean visible;
}
