/*
 * Two ways the ends of a drawn line can be finished: rounded or cut flat.
 */
package unnamed;

public enum LineCap {
    ROUND,
    BUTT;
}
