/*
 * Static helpers that take the SyncContract as their first argument; getItems yields an empty
 * immutable list.
 */
package com.eldevex.goorder.sync;

import com.eldevex.common.data.TagCounter;

import java.util.Collections;
import java.util.List;

// Default bodies of the SyncContract members.
public final class SyncExtensionsKt {
    public static List<? extends Object> getItems(SyncContract syncContract) {
        return Collections.emptyList();
    }

    /**
     * The TagCounter is ignored; any update simply triggers a full refresh.
     */
    public static void onUpdate(SyncContract syncContract, TagCounter tagCounter) {
        syncContract.refresh();
    }
}
