/*
 * Subclass of BaseHolder whose two constructors both pass 0 to the superclass; any int given is
 * ignored.
 */
package unnamed;

public class DefaultBase extends BaseHolder {
    public DefaultBase() {
      super(0);
    }

    public DefaultBase(int ignored) {
      super(0);
    }
  }
