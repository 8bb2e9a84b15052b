package com.syrabex.libservice.manager.app;

/**
 * Call prices and the rich/charm levels shown beside users.
 * <p>
 * Call prices come from the server already in tokens per minute, so converting a price keeps its
 * value (a negative price counts as free). A level is the number of steps of LEVEL_STEPS that a
 * value has reached: 0 below the first step, up to the number of steps.
 */
public class AppPriceHelper {

    private static final long[] LEVEL_STEPS = {
            100L, 500L, 1_000L, 3_000L, 6_000L, 10_000L, 20_000L, 50_000L, 100_000L, 200_000L,
            500_000L, 1_000_000L, 2_000_000L, 5_000_000L, 10_000_000L
    };

    private static final AppPriceHelper INSTANCE = new AppPriceHelper();

    public static AppPriceHelper getInstance() {
        return INSTANCE;
    }

    private AppPriceHelper() {
    }

    // ============================= prices =============================

    /**
     * Tokens per minute of a call price.
     */
    public static int convertPrice(int price) {
        return Math.max(price, 0);
    }

    public static int calcTokenPrice(int price) {
        return convertPrice(price);
    }

    public static int getPrice(int price) {
        return convertPrice(price);
    }

    public static int getRealPrice(int price) {
        return convertPrice(price);
    }

    public static int getDisplayPrice(int price) {
        return convertPrice(price);
    }

    // ============================= levels =============================

    public int getLevel(long value) {
        int level = 0;
        for (long step : LEVEL_STEPS) {
            if (value < step) {
                break;
            }
            level++;
        }
        return level;
    }

    public int getRichLevel(long richs) {
        return getLevel(richs);
    }

    public int getCharmLevel(long charms) {
        return getLevel(charms);
    }

    public int getRichLevelByCoin(long richs) {
        return getRichLevel(richs);
    }

    public int getCharmLevelByCharms(long charms) {
        return getCharmLevel(charms);
    }

    public int calcRichLevel(long richs) {
        return getRichLevel(richs);
    }

    public int calcCharmsLevel(long charms) {
        return getCharmLevel(charms);
    }

    public int calculateRichLevel(long richs) {
        return getRichLevel(richs);
    }

    public int calculateCharmLevel(long charms) {
        return getCharmLevel(charms);
    }

    public int formatRichs(long richs) {
        return getRichLevel(richs);
    }

    public int formatCharms(long charms) {
        return getCharmLevel(charms);
    }

    public int formatValue(long value) {
        return getLevel(value);
    }

    public int getRichValue(long richs) {
        return getRichLevel(richs);
    }

    public int getCharmValue(long charms) {
        return getCharmLevel(charms);
    }

    public int getRichAttr(long richs) {
        return getRichLevel(richs);
    }

    public int getCharmAttr(long charms) {
        return getCharmLevel(charms);
    }
}
