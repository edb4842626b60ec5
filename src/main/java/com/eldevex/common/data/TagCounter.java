package com.eldevex.common.data;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class TagCounter {

    private final HashMap<String, Counter> counters = new HashMap<>();

    private Counter getOrCreateCounter(String categoryId) {
        Counter counter = this.counters.get(categoryId);
        if (counter == null) {
            counter = new Counter();
            counters.put(categoryId, counter);
        }
        return counter;
    }

    public boolean hasAnyCounts() {
        for (String key : counters.keySet()) {
            Counter counter = counters.get(key);
            if (counter.hasItems()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasItemsFor(Object key) {
        String categoryId = key.toString();
        if (counters.containsKey(categoryId)) {
            return counters.get(categoryId).hasItems();
        } else {
            return false;
        }
    }

    public Counter counterFor(Object key) {
        return getOrCreateCounter(key.toString());
    }

    public static class Counter {

        private Counter() {
        }

        public final List<Long> items = new LinkedList<>();
        public long count = 0L;

        public void addItems(List<Long> orderIds) {
            items.addAll(orderIds);
            count += orderIds.size();
        }

        public boolean hasItems() {
            return count > 0L;
        }
    }
}
