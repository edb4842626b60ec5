/*
 * Base for importing item ids per sync scope. For each scope it pages through the subclass's
 * fetchPage, collects all ids, adds them to that scope's counter in the given TagCounter, and logs
 * the download count and elapsed time. Subclasses only implement fetching one page for a scope and
 * filter.
 */
package com.eldevex.goorder.services.impl;

import android.util.Log;

import com.eldevex.common.data.IdBatch;
import com.eldevex.common.data.PagingState;
import com.eldevex.common.data.TagCounter;
import com.eldevex.common.exception.ConnectionException;
import com.eldevex.common.exception.DatabaseException;
import com.eldevex.common.exception.DomainMapperException;
import com.eldevex.common.exception.EldeVexException;
import com.eldevex.common.exception.ProviderException;
import com.eldevex.goorder.domain.model.sync.SyncScope;

import java.util.LinkedList;
import java.util.List;

public abstract class ScopedImportTask<S extends SyncScope, F extends PagingState> {

    private int downloadCount;

    ScopedImportTask(Class<S> scopeClass) {
    }

    /**
     * Pages start at 0 for every scope and continue while a page's total count equals the page
     * size. With page size 50 and pages of 50, 50 and 12, three fetches are made and downloadCount
     * ends at 112. The same filter object is mutated with each page number.
     */
    private List<Long> downloadScope(S scope, F filter) throws ConnectionException, DatabaseException, ProviderException, DomainMapperException, EldeVexException {
        // Reset for each scope and read by importScopes right after, so it holds only the latest
        // scope's total.
        downloadCount = 0;
        List<Long> result = new LinkedList<>();
        int page = 0;
        while (true) {
            filter.setPage(page);
            IdBatch ids = fetchPage(scope, filter);
            downloadCount += ids.getTotalCount();
            result.addAll(ids.ids);
            if (ids.getTotalCount() == filter.getPageSize()) {
                page++;
            } else {
                return result;
            }
        }
    }

    protected abstract IdBatch fetchPage(S scope, F filter) throws DatabaseException, ProviderException, DomainMapperException, ConnectionException, EldeVexException;

    void importScopes(List<S> scopes, F filter, TagCounter updateInfo) throws DatabaseException, ProviderException, DomainMapperException, ConnectionException, EldeVexException {

        // A fetch that throws leaves the loop. Later scopes are then not imported, while earlier
        // ones keep their counter updates.
        for (S scope : scopes) {
            long start = System.currentTimeMillis();
            List<Long> ids = downloadScope(scope, filter);
            updateInfo.counterFor(scope).addItems(ids);
            long time = System.currentTimeMillis() - start;
            // The update figure is read from the scope's counter after addItems, not from ids, so
            // it reflects what the counter holds rather than what was just downloaded.
            Log.d("Import", scope.toString() + "\t\t download:" + downloadCount + "  update:" + updateInfo.counterFor(scope).items.size() + "\t time:" + time + "ms");
        }
    }

}
