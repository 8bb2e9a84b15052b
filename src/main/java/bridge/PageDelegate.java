package bridge;

/**
 * The page a {@link NativeBridge} is attached to.
 */
public interface PageDelegate {
}
