/*
 * Profile request that can be filled either through setters after the no-argument constructor or
 * through the nested Builder, whose build copies every builder field into a new request. Reference
 * fields, birth and sex included, stay null unless given, while userId is a primitive long and is
 * 0 when never set. The builder takes birth and sex as primitives and boxes them, so once they are
 * called they cannot be null; only leaving the call out keeps them null.
 */
package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * The profile fields a user fills in (after sign-up, or when editing); fields left unset are not
 * changed.
 */
public class CompleteInfoRequest implements IReq {

    private long userId;
    private String token;
    private String nickname;
    /**
     * Boxed, so an unset birth stays null and is told apart from a birth of 0.
     */
    private Long birth;
    private String country;
    /**
     * Boxed for the same reason: a sex set to 0 differs from no sex given.
     */
    private Integer sex;
    private String sign;
    private String profession;
    private String secondLanguage;
    private String headUrl;

    public CompleteInfoRequest() {
    }

    /**
     * Private, so Builder.build is the only caller; the values copied are primitives or immutable
     * objects, so later calls on the builder do not change a request already built.
     */
    private CompleteInfoRequest(Builder builder) {
        userId = builder.userId;
        token = builder.token;
        nickname = builder.nickname;
        birth = builder.birth;
        country = builder.country;
        sex = builder.sex;
        sign = builder.sign;
        profession = builder.profession;
        secondLanguage = builder.secondLanguage;
        headUrl = builder.headUrl;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Long getBirth() {
        return birth;
    }

    public void setBirth(Long birth) {
        this.birth = birth;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getSecondLanguage() {
        return secondLanguage;
    }

    public void setSecondLanguage(String secondLanguage) {
        this.secondLanguage = secondLanguage;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    /**
     * Each setter returns this same builder for chaining; calling one twice keeps the last value,
     * and build can be called again to make a separate request with equal fields.
     */
    public static final class Builder {

        private long userId;
        private String token;
        private String nickname;
        private Long birth;
        private String country;
        private Integer sex;
        private String sign;
        private String profession;
        private String secondLanguage;
        private String headUrl;

        public Builder userId(long userId) {
            this.userId = userId;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder nickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        /**
         * Takes a primitive long, boxed on assignment, so the builder cannot set birth back to
         * null.
         */
        public Builder birth(long birth) {
            this.birth = birth;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        /**
         * Like birth, takes a primitive, so through the builder sex is either left null or set to
         * a number.
         */
        public Builder sex(int sex) {
            this.sex = sex;
            return this;
        }

        public Builder sign(String sign) {
            this.sign = sign;
            return this;
        }

        public Builder profession(String profession) {
            this.profession = profession;
            return this;
        }

        public Builder secondLanguage(String secondLanguage) {
            this.secondLanguage = secondLanguage;
            return this;
        }

        public Builder headUrl(String headUrl) {
            this.headUrl = headUrl;
            return this;
        }

        /**
         * Example: new Builder().userId(7).sex(1).build() gives userId 7, sex 1 and every other
         * reference field null, birth included.
         */
        public CompleteInfoRequest build() {
            return new CompleteInfoRequest(this);
        }
    }
}
