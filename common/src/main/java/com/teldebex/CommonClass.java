package com.teldebex;

import com.teldebex.config.TeldeBexConfig;
import com.teldebex.platform.Services;

public class CommonClass {

    /**
     * Calling TeldeBexConfig.get here loads the config from disk at startup instead of on the
     * first HUD frame.
     */
    public static void init() {
        Constants.LOG.info("TeldeBex initializing on {}!", Services.PLATFORM.getPlatformName());

        // Ensure configuration is initialized and loaded on all platforms
        TeldeBexConfig.get();

        // This is a client-only mod - no gameplay changes
        Constants.LOG.info("TeldeBex initialized successfully. Client-side only, no gameplay changes.");
    }

}
