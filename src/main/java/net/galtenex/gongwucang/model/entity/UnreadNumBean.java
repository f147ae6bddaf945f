package net.galtenex.gongwucang.model.entity;

/**
 * Message/total: the number of unread messages.
 */
public class UnreadNumBean {

    private int num;

    public int getNum() {
        return num;
    }
}
