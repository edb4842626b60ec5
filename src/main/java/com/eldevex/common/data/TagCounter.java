/*
 * Keeps one Counter per tag, keyed by the key's toString, so different objects with the same text
 * share a counter. counterFor creates a counter on first use, while hasItemsFor and hasAnyCounts
 * only read and never add entries. A null key throws NullPointerException.
 */
package com.eldevex.common.data;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class TagCounter {

    private final HashMap<String, Counter> counters = new HashMap<>();

    private Counter getOrCreateCounter(String tag) {
        Counter counter = this.counters.get(tag);
        if (counter == null) {
            counter = new Counter();
            counters.put(tag, counter);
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
        String tag = key.toString();
        if (counters.containsKey(tag)) {
            return counters.get(tag).hasItems();
        } else {
            return false;
        }
    }

    public Counter counterFor(Object key) {
        return getOrCreateCounter(key.toString());
    }

    public static class Counter {

        /**
         * Private, so counters are created only through TagCounter's own lookup.
         */
        private Counter() {
        }

        public final List<Long> items = new LinkedList<>();
        public long count = 0L;

        /**
         * Appends all ids and adds their number to count, so repeated ids count again. Count
         * matches items.size() only while the public fields are changed solely through this
         * method.
         */
        public void addItems(List<Long> ids) {
            items.addAll(ids);
            count += ids.size();
        }

        public boolean hasItems() {
            return count > 0L;
        }
    }
}
