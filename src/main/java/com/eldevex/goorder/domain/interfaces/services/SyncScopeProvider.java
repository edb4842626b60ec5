/*
 * Names the SyncScope values an implementer needs and accepts a TagCounter through applyData.
 */
package com.eldevex.goorder.domain.interfaces.services;

import com.eldevex.common.data.TagCounter;
import com.eldevex.goorder.domain.model.sync.SyncScope;

import java.util.List;

public interface SyncScopeProvider {

    List<SyncScope> getSyncScopes();

    void applyData(TagCounter tagCounter);
}
