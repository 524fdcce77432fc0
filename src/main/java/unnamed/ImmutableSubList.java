/*
 * Exposes a window of length elements of another zbbj list, starting at offset, without copying.
 * get checks the index against length and then reads from the parent, so with offset 2, get(1)
 * returns parent.get(3). subList checks its range and asks the parent for the shifted range. k
 * adds offset to the parent's k, and l adds offset plus length.
 */
package unnamed;

import com.google.android.gms.internal.auth_api.zbbd;
import com.google.android.gms.internal.auth_api.zbbj;

public final class ImmutableSubList extends zbbj {
   public final transient int length;
   public final transient int offset;
   public final zbbj list;

   public ImmutableSubList(zbbj list, int offset, int length) {
      super();
      this.list = list;
      this.offset = offset;
      this.length = length;
   }

   @Override
   public final Object get(int index) {
      zbbd.a(index, this.length);
      return this.list.get(index + this.offset);
   }

   @Override
   public final Object[] i() {
      return this.list.i();
   }

   @Override
   public final int k() {
      return this.list.k() + this.offset;
   }

   @Override
   public final int l() {
      return this.list.k() + this.offset + this.length;
   }

   @Override
   public final boolean o() {
      return true;
   }

   @Override
   public final zbbj subList(int start, int end) {
      zbbd.b(start, end, this.length);
      return this.list.subList(start + this.offset, end + this.offset);
   }

   @Override
   public final int size() {
      return this.length;
   }
}
