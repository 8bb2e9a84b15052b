package app.guard;

import java.util.Objects;

/**
 * A utility class for checking object references.
 */
public final class NullChecks {
  private NullChecks() {
    throw new AssertionError("No instances.");
  }

  /** Checks a value to see if it is null or not. Throws NullPointerException if it is null. */
  public static <T extends Object> T requireNonNull(T object, String message) {
    return Objects.requireNonNull(object, message);
  }
}
