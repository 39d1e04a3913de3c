/*
 * Forge's @Mod entry point: its constructor runs CommonClass.init.
 */
package com.teldebex;

import net.minecraftforge.fml.common.Mod;

@Mod(Constants.MOD_ID)
public class TeldeBex {

    public TeldeBex() {
        CommonClass.init();
    }

}
