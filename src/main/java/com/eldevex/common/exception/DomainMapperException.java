/*
 * A checked EldeVexException subtype with no fields, message or cause.
 */
package com.eldevex.common.exception;

public class DomainMapperException extends EldeVexException {
}
