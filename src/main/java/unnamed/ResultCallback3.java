/*
 * A single-method callback interface; onResult takes no arguments and returns nothing.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult();
}
