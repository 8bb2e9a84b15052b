/*
 * Object-typed component holder that also exposes a separate generatedObject accessor.
 */
package app.hilt;

public interface GeneratedObjectHolder extends GeneratedComponentHolder<Object> {
  Object generatedObject();
}
