/*
 * Three plain constants, PRODUCTION, TEST and WORKING, with no fields or behaviour.
 */
package com.eldevex.common.data.model;

public enum ChannelType {

    PRODUCTION,
    TEST,
    WORKING,

    ;
}
