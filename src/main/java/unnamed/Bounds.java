/*
 * Mutable rectangle edges; height is bottom minus top and width is right minus left, so top 10 and
 * bottom 50 give 40.
 */
package unnamed;

public final class Bounds {
    public int bottom;
    public int left;
    public int right;
    public int top;

    public final int height() {
        int n = this.bottom;
        int n2 = this.top;
        return n -= n2;
    }

    public final int width() {
        int n = this.right;
        int n2 = this.left;
        return n -= n2;
    }
}
