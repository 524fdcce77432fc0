/*
 * Fixes isSeekable to false for all subclasses, which cannot override it.
 */
package unnamed;

public abstract class NonSeekableBase extends Seekable {
   @Override
   public final boolean isSeekable() {
      return false;
   }
}
