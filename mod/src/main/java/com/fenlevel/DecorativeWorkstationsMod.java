/*
 * Fabric entry point that logs start and end of setup and registers both block sets.
 */
package com.fenlevel;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DecorativeWorkstationsMod implements ModInitializer {
	/**
	 * Also names the logger.
	 */
	public static final String MOD_ID = "decorative_workstations";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
        LOGGER.info("[Decorative Workstations] Initialization...");
        // ModBlocks is initialised before ModExtraBlocks, and the second log line is written only
        // after both return.
        ModBlocks.initialize();
        ModExtraBlocks.initialize();
        LOGGER.info("[Decorative Workstations] Decorative blocks registered.");
	}
}
