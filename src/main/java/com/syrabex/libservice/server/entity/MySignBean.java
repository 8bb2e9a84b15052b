/*
 * Holds a user's check-in state as a tree of plain data: top-level counters, a list of per-day
 * check-in entries and a list of extra prizes. Each entry in either list carries a prize
 * description, and each prize description carries a list of pictures. The nested types only store
 * and return values through getters and setters, and nothing is computed, ordered or validated.
 * The daily branch and the extra branch each declare their own PrizeInfoVo and PrizePicList
 * classes with the same fields, so objects from one branch cannot be assigned to the other. Int
 * fields start at 0 and list or object fields start at null until set.
 */
package com.syrabex.libservice.server.entity;

import java.util.List;

/**
 * Root of the structure. The getters return the stored list references as they are, so a caller
 * that changes a returned list changes the list this object holds, and an unset list comes back as
 * null.
 */
public class MySignBean {

    /**
     * 额外奖励
     */
    private List<ExtraPrizeVoList> extraPrizeVoList;
    /**
     * 签到列表
     */
    private List<SignDailyVoList> signDailyVoList;
    /**
     * 已签到天数
     */
    private int signDays;
    /**
     * 当前用户签到状态
     */
    private int signStatus;
    /**
     * 用户累计的代币总额
     */
    private int tokenTotal;

    public List<ExtraPrizeVoList> getExtraPrizeVoList() {
        return extraPrizeVoList;
    }

    public List<SignDailyVoList> getSignDailyVoList() {
        return signDailyVoList;
    }

    /**
     * signDays is kept as its own value and is not counted from signDailyVoList, so the two can
     * disagree if only one of them is updated.
     */
    public int getSignDays() {
        return signDays;
    }

    public int getSignStatus() {
        return signStatus;
    }

    /**
     * The token total is stored as given; nothing here adds up prizeNum values to produce it.
     */
    public int getTokenTotal() {
        return tokenTotal;
    }

    public void setExtraPrizeVoList(List<ExtraPrizeVoList> extraPrizeVoList) {
        this.extraPrizeVoList = extraPrizeVoList;
    }

    public void setSignDailyVoList(List<SignDailyVoList> signDailyVoList) {
        this.signDailyVoList = signDailyVoList;
    }

    public void setSignDays(int signDays) {
        this.signDays = signDays;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public void setTokenTotal(int tokenTotal) {
        this.tokenTotal = tokenTotal;
    }

    /**
     * One check-in day entry. dayIndex and signDailyStatus are stored as given, with no check that
     * indexes are unique or in order within the parent list.
     */
    public static class SignDailyVoList {
        /**
         * 签到第几天
         */
        private int dayIndex;

        /**
         * Entry identifier, separate from dayIndex and from the id inside prizeInfoVo; 0 until
         * set.
         */
        private int id;
        /**
         * Prize for this day; null until set, so code that reads getPrizeInfoVo must handle a
         * missing prize.
         */
        private PrizeInfoVo prizeInfoVo;
        /**
         * 签到奖励数量
         */
        private int prizeNum;
        /**
         * 领取状态
         */
        private int signDailyStatus;

        public int getDayIndex() {
            return dayIndex;
        }

        public int getId() {
            return id;
        }

        public PrizeInfoVo getPrizeInfoVo() {
            return prizeInfoVo;
        }

        public int getPrizeNum() {
            return prizeNum;
        }

        public int getSignDailyStatus() {
            return signDailyStatus;
        }

        public void setDayIndex(int dayIndex) {
            this.dayIndex = dayIndex;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPrizeInfoVo(PrizeInfoVo prizeInfoVo) {
            this.prizeInfoVo = prizeInfoVo;
        }

        public void setPrizeNum(int prizeNum) {
            this.prizeNum = prizeNum;
        }

        public void setSignDailyStatus(int signDailyStatus) {
            this.signDailyStatus = signDailyStatus;
        }

        /**
         * Prize description used only by daily entries; it is a different type from
         * ExtraPrizeVoList.PrizeInfoVo even though the fields match.
         */
        public static class PrizeInfoVo {
            private int id;
            /**
             * Pictures for this prize; null until set, and entries inside it are told apart by
             * picType.
             */
            private List<PrizePicList> prizePicList;
            /**
             * 物品类型
             */
            private int prizeType;

            public int getId() {
                return id;
            }

            public List<PrizePicList> getPrizePicList() {
                return prizePicList;
            }

            public int getPrizeType() {
                return prizeType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPrizePicList(List<PrizePicList> prizePicList) {
                this.prizePicList = prizePicList;
            }

            public void setPrizeType(int prizeType) {
                this.prizeType = prizeType;
            }

            /**
             * One picture record. prizeId is stored on its own and is not checked against the id
             * of the enclosing PrizeInfoVo.
             */
            public static class PrizePicList {
                private int id;
                /**
                 * 物品图片类型
                 */
                private int picType;
                /**
                 * 物品id
                 */
                private int prizeId;
                /**
                 * Picture reference kept as a string; null until set.
                 */
                private String prizePic;

                public int getId() {
                    return id;
                }

                public int getPicType() {
                    return picType;
                }

                public int getPrizeId() {
                    return prizeId;
                }

                public String getPrizePic() {
                    return prizePic;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setPicType(int picType) {
                    this.picType = picType;
                }

                public void setPrizeId(int prizeId) {
                    this.prizeId = prizeId;
                }

                public void setPrizePic(String prizePic) {
                    this.prizePic = prizePic;
                }
            }
        }
    }

    /**
     * Extra prize tied to a check-in day index. isReward is an int flag stored as given, not a
     * boolean, so any int value is accepted.
     */
    public static class ExtraPrizeVoList {
        /**
         * 签到第几天
         */
        private int dayIndex;
        /**
         * 是否已领取
         */
        private int isReward;
        /**
         * Prize for this extra reward; null until set, and it uses the
         * ExtraPrizeVoList.PrizeInfoVo type declared below.
         */
        private PrizeInfoVo prizeInfoVo;

        public int getDayIndex() {
            return dayIndex;
        }

        public int getIsReward() {
            return isReward;
        }

        public PrizeInfoVo getPrizeInfoVo() {
            return prizeInfoVo;
        }

        public void setDayIndex(int dayIndex) {
            this.dayIndex = dayIndex;
        }

        public void setIsReward(int isReward) {
            this.isReward = isReward;
        }

        public void setPrizeInfoVo(PrizeInfoVo prizeInfoVo) {
            this.prizeInfoVo = prizeInfoVo;
        }

        /**
         * Has the same fields as the daily PrizeInfoVo but is a separate class, so converting
         * between the two means copying field by field.
         */
        public static class PrizeInfoVo {
            private int id;
            private List<PrizePicList> prizePicList;
            /**
             * 物品类型
             */
            private int prizeType;

            public int getId() {
                return id;
            }

            public List<PrizePicList> getPrizePicList() {
                return prizePicList;
            }

            public int getPrizeType() {
                return prizeType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPrizePicList(List<PrizePicList> prizePicList) {
                this.prizePicList = prizePicList;
            }

            public void setPrizeType(int prizeType) {
                this.prizeType = prizeType;
            }

            /**
             * Picture record for extra prizes; it mirrors the daily PrizePicList but cannot be
             * used in its place.
             */
            public static class PrizePicList {
                private int id;
                /**
                 * 物品图片类型
                 */
                private int picType;
                /**
                 * 物品id
                 */
                private int prizeId;
                private String prizePic;

                public int getId() {
                    return id;
                }

                public int getPicType() {
                    return picType;
                }

                public int getPrizeId() {
                    return prizeId;
                }

                public String getPrizePic() {
                    return prizePic;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setPicType(int picType) {
                    this.picType = picType;
                }

                public void setPrizeId(int prizeId) {
                    this.prizeId = prizeId;
                }

                public void setPrizePic(String prizePic) {
                    this.prizePic = prizePic;
                }
            }
        }
    }
}
