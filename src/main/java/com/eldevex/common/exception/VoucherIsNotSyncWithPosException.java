/*
 * Empty subclass of ApplicationServiceException, not EldeVexException like its voucher siblings.
 */
package com.eldevex.common.exception;

public class VoucherIsNotSyncWithPosException extends ApplicationServiceException {
}
