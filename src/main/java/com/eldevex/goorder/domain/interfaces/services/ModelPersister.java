package com.eldevex.goorder.domain.interfaces.services;

import com.eldevex.common.data.TagCounter;

import java.util.List;

public interface ModelPersister {

    <T extends SyncScopeProvider> void save(T instance);

    <T extends SyncScopeProvider> void saveAll(List<T> instances);

    void onDataChanged(TagCounter tagCounter);

    <T extends SyncScopeProvider> void delete(T instance);
}
