/*
 * EldeVexException subtype with no members, so the missing-organization case has its own catchable
 * type.
 */
package com.eldevex.goorder.domain.exception;

import com.eldevex.common.exception.EldeVexException;

public class OrganizationNotSelectedException extends EldeVexException {
}
