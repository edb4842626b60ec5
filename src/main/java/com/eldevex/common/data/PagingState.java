package com.eldevex.common.data;

import java.util.Date;

public class PagingState {

    private Date date;
    private int position = -1;
    private int offset = 0;

    public Date getDate() { return this.date; }

    public int getPosition() {
        return this.position;
    }

    public int getOffset() {
        return this.offset;
    }

    public void setDate(Date date) { this.date = date; }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setNote(String note) {}

}
