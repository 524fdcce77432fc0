package unnamed;

/**
 * Extends xo4 with a sample count, a time lookup for a position, and a duration.
 */
public interface TimedSource extends xo4 {
  int getSampleCount();

  long getTimeUs(long position);

  long getDurationUs();
}
