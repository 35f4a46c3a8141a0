/*
 * Listens on the Forge event bus for status effect removal events; the handler leaves each event
 * as it is, neither cancelling nor changing it.
 */
package dev.evronia.immunology.handler;

import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@SuppressWarnings({"java:S3516", "java:S1172"})
@Mod.EventBusSubscriber
public class StatusEffectEvent {
    @SubscribeEvent
    public static void removeStatusEffect(PotionEvent.PotionRemoveEvent event) {
    }
}
