package base;

/**
 * The MVP view of the contracts in app.contract; the same view as {@link mvp.BaseView2}.
 */
public interface BaseView2 extends mvp.BaseView2 {
}
