package unnamed;

import java.util.Arrays;
import java.util.Random;

/**
 * An immutable randomly shuffled permutation of indices.
 */
public final class ShuffledPermutation {
  /**
   * Each entry must lie in 0..length-1; the constructor writes inverse[mapping[i]] and throws on
   * any other value.
   */
  public final int[] mapping;
  public final Random random;
  public final int[] inverse;

  public ShuffledPermutation() {
    this(new Random());
  }

  /**
   * Creates an empty permutation that draws from the given random source.
   */
  public ShuffledPermutation(Random random) {
    this(new int[0], random);
  }

  public ShuffledPermutation(int[] mapping, Random random) {
    this.mapping = mapping;
    this.random = random;
    this.inverse = new int[mapping.length];
    // Builds inverse so that inverse[mapping[i]] == i. An empty mapping gives an empty inverse.
    for (int i = 0; i < mapping.length; i++) {
      inverse[mapping[i]] = i;
    }
  }

  /**
   * Returns a new permutation with {@code size} new values inserted at random positions. The new
   * values are a shuffle of {@code 0..size-1}; existing non-negative values are shifted up by
   * {@code size}.
   */
  public ShuffledPermutation expand(int size) {
    int[] insertionIndices = new int[size];
    int[] insertionValues = new int[size];
    for (int i = 0; i < size; i++) {
      // The bound is inclusive of mapping.length, so a new value can also be appended after the
      // last existing entry.
      insertionIndices[i] = random.nextInt(mapping.length + 1);
      // Inside-out Fisher-Yates shuffle of the inserted values.
      int j = random.nextInt(i + 1);
      insertionValues[i] = insertionValues[j];
      insertionValues[j] = i;
    }
    // Sorted so the merge below meets insertion points in order. Equal points put several new
    // values next to each other.
    Arrays.sort(insertionIndices);
    int[] newMapping = new int[mapping.length + size];
    int inserted = 0;
    int source = 0;
    for (int i = 0; i < mapping.length + size; i++) {
      // The source index does not advance while inserting, so all new values for one point go
      // before mapping[source]. For example, [1,0] with size 1 inserted at 2 gives [2,1,0].
      if (inserted < size && source == insertionIndices[inserted]) {
        newMapping[i] = insertionValues[inserted];
        inserted++;
      } else {
        int value = mapping[source];
        newMapping[i] = value;
        if (value >= 0) {
          newMapping[i] = value + size;
        }
        source++;
      }
    }
    // Seeded from this source, so the same seed reproduces the whole chain of expansions.
    return new ShuffledPermutation(newMapping, new Random(random.nextLong()));
  }
}
