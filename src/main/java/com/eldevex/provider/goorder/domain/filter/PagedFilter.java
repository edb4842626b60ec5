/*
 * Copies the date, page and page size from a PagingState when it is built, then turns them into
 * query parameters. A value outside its valid range is left out of the query. equals and hashCode
 * use the same three fields.
 */
package com.eldevex.provider.goorder.domain.filter;

import com.eldevex.common.data.PagingState;
import com.eldevex.common.data.UtcDateTransformer;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class PagedFilter {
    /**
     * pagingState must not be null. page and size are copied as plain ints, so later changes to
     * the state do not reach this filter.
     */
    public PagedFilter(PagingState pagingState) {
        this.fromDate = pagingState.getDate();
        this.page = pagingState.getPage();
        this.size = pagingState.getPageSize();
    }

    private final Date fromDate;
    private final int page;
    private final int size;

    public Map<String, String> toQueryMap() {
        Map<String, String> queryParam = new HashMap<>();
        if (fromDate != null) {
            queryParam.put("fromDate", new UtcDateTransformer().formatUtc(fromDate));
        }
        // Page 0 is still sent, but a negative page is dropped. Size is sent only from 1 up, so
        // page 0 with size 20 gives page=0 and size=20.
        if (page >= 0) {
            queryParam.put("page", String.valueOf(page));
        }
        if (size > 0) {
            queryParam.put("size", String.valueOf(size));
        }
        return queryParam;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PagedFilter that = (PagedFilter) o;

        if (page != that.page) return false;
        if (size != that.size) return false;
        // Two null dates count as equal, and a null date never equals a set one.
        return fromDate != null ? fromDate.equals(that.fromDate) : that.fromDate == null;

    }

    @Override
    public int hashCode() {
        return Objects.hash(fromDate, page, size);
    }
}
