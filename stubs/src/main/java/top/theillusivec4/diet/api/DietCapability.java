// Stand-in for the Diet mod: a tracker attached to every player; its food groups appear as they are set.
package top.theillusivec4.diet.api;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fml.common.Mod;

@Mod("diet")
public class DietCapability {
	public static final Capability<IDietTracker> DIET_TRACKER = CapabilityManager.get(new CapabilityToken<>() {
	});

	public DietCapability() {
		MinecraftForge.EVENT_BUS.addGenericListener(Entity.class, (AttachCapabilitiesEvent<Entity> event) -> {
			if (event.getObject() instanceof Player) {
				Map<String, Float> values = new TreeMap<>();
				event.addCapability(new ResourceLocation("diet", "tracker"), ICapabilityProvider.of(DIET_TRACKER, LazyOptional.of(() -> () -> values)));
			}
		});
	}

	public static LazyOptional<IDietTracker> get(Player player) {
		return player.getCapability(DIET_TRACKER);
	}
}
