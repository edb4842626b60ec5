/*
 * Carries ids, nested-entity ids and a total count in public final fields; the lists are stored as
 * passed.
 */
package com.eldevex.common.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IdBatch {
    public final List<Long> ids;
    public final List<Long> nestedIds; // ids of the nested entities
    public final int totalCount;

    public IdBatch(List<Long> ids, int totalCount) {
        this.ids = ids;
        this.totalCount = totalCount;
        nestedIds = Collections.emptyList();
    }

    /**
     * Takes ids only from the leading run of HasId entities and stops at the first other element,
     * while totalCount counts all of them. For A(1), B(2), a plain object and C(3) it gives
     * nestedIds [1, 2] and totalCount 4.
     */
    public static <T> IdBatch from(List<Long> ids, List<T> nestedEntities) {
        List<Long> nestedIds = new ArrayList<>();
        for (T e : nestedEntities) {
            if (e instanceof HasId) {
                nestedIds.add(((HasId) e).getId());
            } else {
                break;
            }
        }
        return new IdBatch(ids, nestedEntities.size(), nestedIds);
    }

    public int getTotalCount() {
        return totalCount;
    }

    public IdBatch(List<Long> ids, int totalCount, List<Long> nestedIds) {
        this.ids = ids;
        this.totalCount = totalCount;
        this.nestedIds = nestedIds;
    }
}
