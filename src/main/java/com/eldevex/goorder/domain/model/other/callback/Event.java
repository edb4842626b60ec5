/*
 * Base type for events; T names the payload type, and no members are declared.
 */
package com.eldevex.goorder.domain.model.other.callback;

public abstract class Event<T> {
}
