/*
 * Describes a histogram aggregation with explicit bucket boundaries, and accepts only instruments
 * whose type has ordinal 0 or 2.
 */
package unnamed;

import java.util.List;

public final class ExplicitBucketHistogramAggregation implements MetricAggregation, AggregatorSource {

  public static final ExplicitBucketHistogramAggregation DEFAULT_INSTANCE;
  public final List boundaries;

  static {
    DEFAULT_INSTANCE = new ExplicitBucketHistogramAggregation( BucketBoundaries.DEFAULT);
  }

  public ExplicitBucketHistogramAggregation( List boundaries) {
    this.boundaries = boundaries;
    // The list is validated after it is stored; a failing check throws and aborts construction.
    BucketBoundaries.validate(boundaries);
    boundaries.stream().mapToDouble(new DoubleUnboxer()).toArray();
  }

  @Override
  public final boolean isSupportedInstrument( InstrumentInfo descriptor) {
    int ordinal = descriptor.instrumentType.ordinal();
    // Depends on the enum's declaration order, so reordering instrumentType constants changes
    // which instruments are accepted.
    return ordinal == 0 || ordinal == 2;
  }

  @Override
  public final String toString() {
    return "ExplicitBucketHistogramAggregation(" + this.boundaries.toString() + ")";
  }
}
