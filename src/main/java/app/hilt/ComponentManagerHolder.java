/*
 * Object-typed component holder that also hands out a second holder.
 */
package app.hilt;

public interface ComponentManagerHolder extends GeneratedComponentHolder<Object> {
  GeneratedComponentHolder<?> componentManager();
}
