package mvp;

/**
 * What every MVP view offers its presenter: toasts and a loading state.
 */
public interface BaseView2 {

    void iBaseViewShowToast(String message);

    void iBaseViewShowToast(int res);

    void iBaseViewShowLoading();

    void iBaseViewHideLoading();
}
