/*
 * A paging filter for orders whose include list starts as just the all constant. getIncludes turns
 * each entry into its enum name, so the default gives "all".
 */
package com.eldevex.provider.goorder.domain.filter;

import com.eldevex.common.data.PagingState;
import com.eldevex.common.utils.Streams;

import java.util.LinkedList;
import java.util.List;

public class OrderFilter extends PagedFilter {
    public OrderFilter(PagingState pagingState) {
        super(pagingState);
        includes = new LinkedList<>();
        includes.add(INCLUDES.all);
    }

    public enum INCLUDES {
        items
        , all
    }

    /**
     * The list is public and mutable, so callers can add items or replace the default.
     */
    public List<INCLUDES> includes;

    public List<String> getIncludes() {
        return Streams.on(includes).map(Enum::toString).toList();
    }
}
