package unnamed;

/**
 * Marks the app's Application class (BaseApp).
 */
public interface ApplicationContract {
}
