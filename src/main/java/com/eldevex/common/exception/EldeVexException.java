/*
 * The checked parent of the DataNotFound, Database, DomainMapper, InvalidUrl and NoTerminalCode
 * exceptions.
 */
package com.eldevex.common.exception;

public class EldeVexException extends Exception {
}
