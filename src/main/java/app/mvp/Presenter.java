package app.mvp;

/**
 * Presenter lifecycle; the same as {@link mvp.Presenter}.
 */
public interface Presenter extends mvp.Presenter {
}
