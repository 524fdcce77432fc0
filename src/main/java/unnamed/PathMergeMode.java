/*
 * Enum with one path-merge mode constant.
 */
package unnamed;

public enum PathMergeMode {

   MergePathsApi19
}
