package com.syrabex.libservice.server.entity;

import java.util.List;

/**
 * What the match page needs before matching: which dialog to show (0 enough match cards,
 * 1 recharge, 2 too few match chances) and the match-card offers.
 */
public class MatchDetailBean {

    private int quickMatchDialogType;
    private List<MatchCardPriceBean> matchCardPriceList;

    public int getQuickMatchDialogType() {
        return quickMatchDialogType;
    }

    public List<MatchCardPriceBean> getMatchCardPriceList() {
        return matchCardPriceList;
    }
}
