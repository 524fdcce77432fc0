/*
 * Wraps a delegate stream; close checks and sets the a flag of state under the owner's lock, then
 * runs the superclass close and calls c() on state.b.
 */
package unnamed;

public final class SingleCloseStream extends vm1 {
   public final uz owner;
   public final jp3 state;

   public SingleCloseStream(uz owner, jp3 state, ex4 delegate) {
      super(delegate);
      this.owner = owner;
      this.state = state;
   }

   // Closes only once; later calls return without doing anything.
   @Override
   public final void close() {
      uz owner = this.owner;
      jp3 state = this.state;
      synchronized (owner) {
         if (state.a) {
            return;
         }
         state.a = true;
      }

      // This work runs outside the lock, so the flag set above is what keeps it from running
      // twice.
      super.close();
      ((hv)this.state.b).c();
   }
}
