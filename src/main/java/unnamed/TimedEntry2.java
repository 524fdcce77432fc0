/*
 * A time-stamped holder of an untyped list, ordered by timeUs through Long.compare. A new entry's
 * timeUs is -Long.MAX_VALUE, which is below every value except Long.MIN_VALUE.
 */
package unnamed;

import java.util.ArrayList;

public final class TimedEntry2 implements Comparable<TimedEntry2> {

  public long timeUs;
  public final ArrayList entries;

  public TimedEntry2() {
    timeUs = -Long.MAX_VALUE;
    entries = new ArrayList<>();
  }

  @Override
  public int compareTo(TimedEntry2 o) {
    return Long.compare(this.timeUs, o.timeUs);
  }
}
