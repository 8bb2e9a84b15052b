/*
 * Adds no members; only makes the type a BaseComponent subtype.
 */
package app.hilt;

public interface ComponentEntryPoint extends BaseComponent {}
