/*
 * Splits the input string on commas lazily and hands out each piece as a String through the
 * Iterator protocol. hasNext scans for one piece, caches it in nextValue and sets state 1. next
 * then returns that piece and resets state to 2, so the following hasNext scans on from position.
 * position becomes -1 after the final piece, which moves state to 3 on the next call. limit caps
 * the number of pieces: once it reaches 1, the rest of the input, commas included, becomes the
 * last piece.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzdj;

import java.util.Iterator;

public final class CommaSplitIterator implements Iterator {
   // 1: value ready, 2: not computed, 3: done, 4: computing.
   public int state = 2;
   public String nextValue;
   public final String input;
   /**
    * Index where the next scan begins; -1 means the input has been used up.
    */
   public int position = 0;
   /**
    * Pieces still allowed; each piece except the last decrements it, so MAX_VALUE leaves splitting
    * unbounded in practice.
    */
   public int limit = Integer.MAX_VALUE;

   public CommaSplitIterator(String input) {
      this.input = input;
   }

   /**
    * Returns true at once when a piece is cached (state 1) and false when done (state 3).
    * Otherwise it sets state 4 while scanning, so a call made during that scan goes to jm5.d and
    * returns false.
    */
   @Override
   public final boolean hasNext() {
      int current = this.state;
      if (current != 4) {
         // index 0 stands for state 1 (ready) and index 2 for state 3 (done).
         int index = current - 1;
         String value = null;
         if (current == 0) {
            throw null;
         }
         if (index != 0) {
            if (index != 2) {
               this.state = 4;
               int start = this.position;

               while (true) {
                  int end = this.position;
                  if (end == -1) {
                     this.state = 3;
                     break;
                  }

                  String input = this.input;
                  int length = input.length();
                  zzdj.b(end, length);

                  // Find the next comma at or after the current position.
                  while (true) {
                     // For "a,,b" the calls yield "a" (comma at 1, resume at 2), then "" (comma at
                     // 2, resume at 3), then "b" (no comma, position -1), and a fourth call finds
                     // position -1 and returns false.
                     if (end >= length) {
                        end = -1;
                        break;
                     }
                     if (input.charAt(end) == ',') {
                        break;
                     }
                     end++;
                  }

                  int next;
                  // With no comma left, the piece runs to the end of the input and position -1
                  // ends iteration on the next call; otherwise scanning resumes just past the
                  // comma.
                  if (end == -1) {
                     end = input.length();
                     this.position = -1;
                     next = -1;
                  } else {
                     next = end + 1;
                     this.position = next;
                  }

                  if (next == start) {
                     next++;
                     this.position = next;
                     if (next > input.length()) {
                        this.position = -1;
                     }
                     continue;
                  }

                  if (start < end) {
                     input.charAt(start);
                  }
                  if (start < end) {
                     input.charAt(end - 1);
                  }

                  int limit = this.limit;
                  // On the last allowed piece the end moves to the input length, so any later
                  // commas stay inside this piece.
                  if (limit == 1) {
                     end = input.length();
                     this.position = -1;
                     if (end > start) {
                        input.charAt(end - 1);
                     }
                  } else {
                     this.limit = limit - 1;
                  }

                  value = input.subSequence(start, end).toString();
                  break;
               }

               this.nextValue = value;
               // state is 3 here only when the loop exited through position == -1, and value is
               // then still null.
               if (this.state != 3) {
                  this.state = 1;
                  return true;
               }
               return false;
            }
            return false;
         }
         return true;
      }
      jm5.d();
      return false;
   }

   /**
    * Calls hasNext so a piece is cached, then resets state to 2 and clears nextValue so the next
    * call scans afresh; with nothing left it calls ln4.o and returns null.
    */
   @Override
   public final Object next() {
      if (this.hasNext()) {
         this.state = 2;
         String value = this.nextValue;
         this.nextValue = null;
         return value;
      }
      ln4.o();
      return null;
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }
}
