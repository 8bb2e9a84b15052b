package app.hilt;

/**
 * Marks a generated component, the type that entry points are installed in.
 */
public interface BaseComponent {
}
