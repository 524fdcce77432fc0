/*
 * Base for channel range helpers holding an inclusive int range and a list of items;
 * mapValueToPoint turns a frequency into the nearest channel within the given bounds, or
 * Channel2.NONE outside them.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;

public abstract class RangeSelector {

   public static final Pair DEFAULT_PAIR;
   public final List items;
   public final Pair range;

   static {
      Channel2 none = Channel2.NONE;
      DEFAULT_PAIR = new Pair(none, none);
   }

   public RangeSelector(Pair range, List items) {
      range.getClass();
      items.getClass();
      this.range = range;
      this.items = items;
   }

   public static Channel2 mapValueToPoint(int frequency, Pair bounds) {
      bounds.getClass();
      Channel2 first = (Channel2) bounds.getFirst();
      Channel2 last = (Channel2) bounds.getSecond();
      // neighbouring channels are 5 apart; round to the nearest one
      double offset = (frequency - first.frequency) / 5.0;
      int firstChannel = first.channel;
      // Adding 0.5 before truncating rounds: first channel 1 at 2412 and frequency 2437 give 25 /
      // 5 + 1 + 0.5 = 6.5, so channel 6.
      int channel = (int) (offset + firstChannel + 0.5);
      if (channel >= firstChannel && channel <= last.channel) {
         return new Channel2(channel, frequency);
      }

      return Channel2.NONE;
   }

   public abstract boolean matches(int value, String text);

   public abstract Channel2 mapPoint(int value, Pair bounds);

   public abstract Pair parseRange(String text);

   public final boolean inRange(int value) {
      Pair range = this.range;
      // Both ends count: range (1, 13) accepts 1 and 13.
      return value <= ((Number) range.getSecond()).intValue() && ((Number) range.getFirst()).intValue() <= value;
   }

   public abstract List getLevels();
}
