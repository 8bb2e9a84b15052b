/*
 * Unchecked generic cast: a wrong type fails with ClassCastException at the caller.
 */
package app.hilt;

public final class UnsafeCasts {

  private UnsafeCasts() {}

  @SuppressWarnings("unchecked")
  public static <T> T unsafeCast(Object object) {
    return (T) object;
  }
}
