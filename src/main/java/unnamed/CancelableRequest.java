/*
 * Forwards file operations to a delegate file system, except that opening a sink first creates the
 * target's parent directories.
 */
package unnamed;

public final class CancelableRequest extends ForwardingFileSystem {
   @Override
   public final Sink sink(FilePath file) {
      // A path with no parent, such as a root, needs no directories.
      FilePath parent = file.parent();
      if (parent != null) {
         this.createDirectories(parent);
      }

      Sink sink = super.sink(file);
      return sink;
   }

   public CancelableRequest(BaseFileSystem delegate) {
      super(delegate);
   }
}
