package unnamed;

import java.util.HashSet;

/** Holds a shared set of registered instances. */
public final class InstanceRegistry {
  /**
   * One static set for the whole process. It is final, so it is never replaced.
   */
  public static final HashSet registry = new HashSet<>();
}
