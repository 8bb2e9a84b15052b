package com.syrabex.appuser.server.entity;

import java.util.Date;

/**
 * A day of the week: its label and date.
 */
public class WeekDayBean {

    private String day;
    private Date date;

    public WeekDayBean(String day, Date date) {
        this.day = day;
        this.date = date;
    }

    public String getDay() {
        return day;
    }

    public Date getDate() {
        return date;
    }
}
