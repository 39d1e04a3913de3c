/*
 * Holds the mod identifier, display name and shared logger used across platforms.
 */
package com.teldebex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {

    public static final String MOD_ID = "teldebex";
    public static final String MOD_NAME = "TeldeBex";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);

}
