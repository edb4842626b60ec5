/*
 * Checks that SyncObserverRegistry passes a TagCounter to an observer only when it holds items for
 * a scope the observer asked for, and that nothing arrives after removeObserver.
 */
package com.eldevex.goorder.services.impl;

import static org.junit.Assert.assertEquals;

import com.eldevex.common.data.TagCounter;
import com.eldevex.goorder.domain.interfaces.services.SyncScopeProvider;
import com.eldevex.goorder.domain.model.sync.SyncScope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class SyncObserverRegistryTest {

    /**
     * Asks for the ORDERS scope only and records every TagCounter it receives.
     */
    private static class Observer implements SyncScopeProvider {
        final List<TagCounter> received = new ArrayList<>();

        @Override
        public List<SyncScope> getSyncScopes() {
            return Collections.singletonList(SyncScope.ORDERS);
        }

        @Override
        public void applyData(TagCounter tagCounter) {
            received.add(tagCounter);
        }
    }

    @Test
    public void deliversOnlyChangesOfTheObservedScopeToRegisteredObservers() {
        SyncObserverRegistry registry = new SyncObserverRegistry();
        Observer observer = new Observer();
        registry.addObserver(observer);

        TagCounter drivers = new TagCounter();
        drivers.counterFor(SyncScope.DRIVERS).addItems(Arrays.asList(1L, 2L));
        registry.onDataChanged(drivers);
        TagCounter emptyOrders = new TagCounter();
        // An ORDERS counter with no items is not delivered either, so an empty scope counts as no
        // change.
        emptyOrders.counterFor(SyncScope.ORDERS).addItems(Collections.emptyList());
        registry.onDataChanged(emptyOrders);
        assertEquals(0, observer.received.size());

        TagCounter orders = new TagCounter();
        orders.counterFor(SyncScope.ORDERS).addItems(Arrays.asList(5L));
        registry.onDataChanged(orders);
        assertEquals(Collections.singletonList(orders), observer.received);

        registry.removeObserver(observer);
        // The same change that was delivered before no longer arrives once the observer is
        // removed.
        registry.onDataChanged(orders);
        assertEquals(1, observer.received.size());
    }
}
