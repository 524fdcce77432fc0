/*
 * A single-constant enum; ALLOW is its only possible value.
 */
package unnamed;

public enum AccessDecision {
    ALLOW;

    AccessDecision() {
    }
}
