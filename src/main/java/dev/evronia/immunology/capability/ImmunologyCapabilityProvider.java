/*
 * Attaches an ImmunologyCapability to each Player entity and saves it with the entity. init adds
 * onRegisterCapability to the mod bus to register the type and onAttachCapabilityToPlayer to the
 * Forge bus to attach a provider under IDENTIFIER. It has to run before those events fire. Each
 * provider hands out its state only for INSTANCE and forwards NBT calls to it.
 */
package dev.evronia.immunology.capability;

import dev.evronia.immunology.Immunology;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ImmunologyCapabilityProvider extends CapabilityProvider<ImmunologyCapabilityProvider> implements INBTSerializable<CompoundTag> {
    private final static Logger log = LogManager.getLogger(ImmunologyCapabilityProvider.class);
    /**
     * The anonymous CapabilityToken subclass carries the ImmunologyCapability type argument that
     * CapabilityManager.get uses to select the capability.
     */
    public static final Capability<ImmunologyCapability> INSTANCE = CapabilityManager.get(new CapabilityToken<>() {
    });
    /**
     * Built on first resolve and owned by this provider, so each player gets a separate instance.
     */
    private final LazyOptional<ImmunologyCapability> immunologyCapability = LazyOptional.of(ImmunologyCapability::new);
    private final static ResourceLocation IDENTIFIER = Immunology.id("capability");

    protected ImmunologyCapabilityProvider() {
        super(ImmunologyCapabilityProvider.class);
    }

    @Override
    public CompoundTag serializeNBT() {
        // An empty optional yields an empty tag instead of an error.
        return immunologyCapability.resolve().isPresent() ? immunologyCapability.resolve().get().serializeNBT() : new CompoundTag();
    }

    @Override
    public void deserializeNBT(CompoundTag nbtCompound) {
        // Unlike serializeNBT, this throws a RuntimeException when the optional holds nothing, so
        // loading into an invalidated provider fails.
        immunologyCapability.orElseThrow(RuntimeException::new).deserializeNBT(nbtCompound);
    }

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Returns the state only when cap is INSTANCE and an empty optional for any other
        // capability; side is ignored.
        return INSTANCE.orEmpty(cap, immunologyCapability);
    }

    private static void onRegisterCapability(RegisterCapabilitiesEvent event) {
        event.register(ImmunologyCapability.class);
    }

    private static void onAttachCapabilityToPlayer(AttachCapabilitiesEvent<Entity> event) {
        // The isPresent check keeps a second provider from being attached when the entity already
        // exposes INSTANCE.
        if (event.getObject() instanceof Player && !event.getObject().getCapability(INSTANCE).isPresent()) {
            event.addCapability(IDENTIFIER, new ImmunologyCapabilityProvider());
        }
    }

    public static void init() {
        IEventBus forgeBus = MinecraftForge.EVENT_BUS;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        forgeBus.addGenericListener(Entity.class, ImmunologyCapabilityProvider::onAttachCapabilityToPlayer);
        modBus.addListener(ImmunologyCapabilityProvider::onRegisterCapability);
    }

    public static LazyOptional<ImmunologyCapability> getCapability(Player player) {
        return player.getCapability(ImmunologyCapabilityProvider.INSTANCE);
    }
}
