/*
 * Generic holder exposing one value of type T through generatedComponent.
 */
package app.hilt;

public interface GeneratedComponentHolder<T> {
  T generatedComponent();
}
