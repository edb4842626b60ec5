package com.eldevex.common.data;

import java.util.Date;

/**
 * Mutable paging settings: page starts at -1 and pageSize at 0 until set, and setNote accepts a
 * note but stores nothing.
 */
public class PagingState {

    private Date date;
    private int page = -1;
    private int pageSize = 0;

    public Date getDate() { return this.date; }

    public int getPage() {
        return this.page;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setDate(Date date) { this.date = date; }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setNote(String note) {}

}
