/*
 * A checked EldeVexException subtype that has only the default constructor, so it carries no
 * message.
 */
package com.eldevex.common.exception;

public class DataNotFoundException extends EldeVexException {
}
