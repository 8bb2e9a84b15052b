package partymenu;

/**
 * Told when the own mic starts and when a seat's lock has been set.
 */
public interface PartySeatListener {
    void onMicStart();

    void onMicLock(int seatIndex, boolean resultState);
}
