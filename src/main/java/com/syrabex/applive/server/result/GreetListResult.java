/*
 * Holds a list of GreetMessageBean templates, an add flag and two int counts. The getter hands
 * back the list reference that was set, and the list stays null until setGreetTemplateList is
 * called.
 */
package com.syrabex.applive.server.result;

import com.syrabex.applive.server.entiey.GreetMessageBean;
import java.util.List;

public class GreetListResult {
    private List<GreetMessageBean> greetTemplateList;
    private boolean add;
    private int greetFreeCount;
    private int sendGreetCount;

    public List<GreetMessageBean> getGreetTemplateList() {
        return greetTemplateList;
    }

    public void setGreetTemplateList(List<GreetMessageBean> greetTemplateList) {
        this.greetTemplateList = greetTemplateList;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public int getGreetFreeCount() {
        return greetFreeCount;
    }

    public void setGreetFreeCount(int greetFreeCount) {
        this.greetFreeCount = greetFreeCount;
    }

    public int getSendGreetCount() {
        return sendGreetCount;
    }

    public void setSendGreetCount(int sendGreetCount) {
        this.sendGreetCount = sendGreetCount;
    }
}
