/*
 * Registry of SyncScopeProvider observers: add one or several, remove one, and receive a
 * TagCounter through onDataChanged.
 */
package com.eldevex.goorder.domain.interfaces.services;

import com.eldevex.common.data.TagCounter;

import java.util.List;

public interface SyncDataNotifier {

    <T extends SyncScopeProvider> void removeObserver(T observer);

    <T extends SyncScopeProvider> void addObservers(List<T> observers);

    void onDataChanged(TagCounter tagCounter);

    <T extends SyncScopeProvider> void addObserver(T observer);
}
