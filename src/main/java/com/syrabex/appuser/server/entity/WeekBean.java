/*
 * Holds two dates that are stored and returned as given, not copied. Changing a returned Date
 * therefore changes the week.
 */
package com.syrabex.appuser.server.entity;

import java.util.Date;

/**
 * A week: its first and last day.
 */
public class WeekBean {

    private Date firstDay;
    private Date lastDay;

    public WeekBean(Date firstDay, Date lastDay) {
        this.firstDay = firstDay;
        this.lastDay = lastDay;
    }

    public Date getFirstDay() {
        return firstDay;
    }

    public Date getLastDay() {
        return lastDay;
    }
}
