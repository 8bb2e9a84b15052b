package t2;

/**
 * The choices of a party seat's menu.
 */
public interface PartyMenuListener {
    void onMenuLock(int seatIndex, int state);

    void onMenuSeat(long userId, int state);

    void onMenuBeauty();

    void onMenuSwitchCamera(int index);

    void onMenuAudio(int index, boolean isEnable);

    void onMenuVideo(int index, boolean isEnable);
}
