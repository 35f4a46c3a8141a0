/*
 * Subscribed to the Forge event bus through @Mod.EventBusSubscriber; it declares a logger and no
 * handler methods.
 */
package dev.evronia.immunology.handler;

import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod.EventBusSubscriber
public class LivingEntityEvent {
    private final static Logger log = LogManager.getLogger(LivingEntityEvent.class);

}
