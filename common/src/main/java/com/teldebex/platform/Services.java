package com.teldebex.platform;

import com.teldebex.platform.services.IPlatformHelper;

import java.util.ServiceLoader;

/**
 * The loader's platform helper, which each loader's jar lists in
 * META-INF/services/com.teldebex.platform.services.IPlatformHelper.
 */
public class Services {

    public static final IPlatformHelper PLATFORM = ServiceLoader.load(IPlatformHelper.class).findFirst().orElseThrow();

}
