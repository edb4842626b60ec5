/*
 * Exposes a Long id, which IdBatch.from reads from nested entities.
 */
package com.eldevex.common.data;

public interface HasId {

    public Long getId();
}
