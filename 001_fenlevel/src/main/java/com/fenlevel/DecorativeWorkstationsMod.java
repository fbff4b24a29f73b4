/*
 * Fabric entry point that, on mod initialization, loads the two block holder classes so their
 * static fields register every decorative block, its item and the creative tab, logging before and
 * after.
 */
package com.fenlevel;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DecorativeWorkstationsMod implements ModInitializer {
    public static final String MOD_ID = "decorative_workstations";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("[Decorative Workstations] Initialisation...");
        ModBlocks.initialize();
        ModExtraBlocks.initialize();
        LOGGER.info("[Decorative Workstations] Blocs decoratifs enregistres.");
    }
}
