package listener;

/**
 * The match screen's events: a match event code, leaving, and calling a proposed user.
 */
public interface CallMatchListener {
    void onMatchEvent(int event);

    void onFinish();

    void onCallUser(long userId);
}
