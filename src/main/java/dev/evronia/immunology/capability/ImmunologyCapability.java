/*
 * Holds one player's immunology state: a value kept within 0 to 100 by its setter, five tick
 * counters and an unrecoverable-deterioration flag. serializeNBT and deserializeNBT write and read
 * all seven under fixed keys, and sync sends that same tag in an ImmunologyCapabilitySyncPacket.
 * Because sync serializes the current fields, setters must be called before sync for a change to
 * be sent.
 */
package dev.evronia.immunology.capability;

import dev.evronia.immunology.network.ImmunologyNetworkChannel;
import dev.evronia.immunology.network.packet.ImmunologyCapabilitySyncPacket;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.network.PacketDistributor;

/**
 * A fresh instance starts at value 100 with every counter at 0 and the flag false.
 */
public class ImmunologyCapability implements INBTSerializable<CompoundTag> {
    /**
     * 免疫值, 范围为 0-100
     */
    private int immunologyValue = 100;
    /**
     * 未睡眠的计时
     */
    private int sleepingTicked = 0;
    /**
     * 饱食度计时
     */
    private int foodLevelTicked = 0;
    /**
     * 疯狂计时
     */
    private int insanityTicked = 0;
    /**
     * 衰弱计时
     */
    private int deteriorationTicked = 0;
    /**
     * 不可恢复的衰弱计时
     */
    private int deteriorationUnrecoverableTicked = 0;
    /**
     * 是否产生不可恢复的衰弱
     */
    private boolean deteriorationUnrecoverable = false;

    /**
     * 设置免疫值
     * @param immunologyValue 范围为 0 到 100. 超出此范围时造成的差异将不保存
     */
    public void setImmunologyValue(int immunologyValue) {
        // Out-of-range input is clamped, not rejected: 130 is stored as 100 and -5 as 0.
        this.immunologyValue = Math.max(Math.min(immunologyValue, 100), 0);
    }

    @Override
    public CompoundTag serializeNBT() {
        // deserializeNBT reads back these same seven keys, so a key renamed here must be renamed
        // there as well.
        var nbt = new CompoundTag();
        nbt.m_128405_("ImmunologyValue", immunologyValue);
        nbt.m_128405_("SleepingTicked", sleepingTicked);
        nbt.m_128405_("FoodLevelTicked", foodLevelTicked);
        nbt.m_128405_("InsanityTicked", insanityTicked);
        nbt.m_128405_("DeteriorationTicked", deteriorationTicked);
        nbt.m_128405_("DeteriorationUnrecoverableTicked", deteriorationUnrecoverableTicked);
        nbt.m_128379_("DeteriorationUnrecoverable", deteriorationUnrecoverable);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // This assignment bypasses setImmunologyValue, so the stored number is taken as is,
        // without the 0 to 100 clamp.
        this.immunologyValue = nbt.m_128451_("ImmunologyValue");
        this.sleepingTicked = nbt.m_128451_("SleepingTicked");
        this.foodLevelTicked = nbt.m_128451_("FoodLevelTicked");
        this.insanityTicked = nbt.m_128451_("InsanityTicked");
        this.deteriorationTicked = nbt.m_128451_("DeteriorationTicked");
        this.deteriorationUnrecoverableTicked = nbt.m_128451_("DeteriorationUnrecoverableTicked");
        this.deteriorationUnrecoverable = nbt.m_128471_("DeteriorationUnrecoverable");
    }

    /**
     * Sends the whole serialized state to that one player's client; for a Player that is not a
     * ServerPlayer the call does nothing.
     */
    public void sync(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            ImmunologyNetworkChannel.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new ImmunologyCapabilitySyncPacket(serializeNBT()));
        }
    }

    public int getImmunologyValue() {
        return immunologyValue;
    }

    public int getSleepingTicked() {
        return sleepingTicked;
    }

    /**
     * The counter setters store any int, negatives included; only the immunology value is clamped.
     */
    public void setSleepingTicked(int sleepingTicked) {
        this.sleepingTicked = sleepingTicked;
    }

    public int getFoodLevelTicked() {
        return foodLevelTicked;
    }

    public void setFoodLevelTicked(int foodLevelTicked) {
        this.foodLevelTicked = foodLevelTicked;
    }

    public int getInsanityTicked() {
        return insanityTicked;
    }

    public void setInsanityTicked(int insanityTicked) {
        this.insanityTicked = insanityTicked;
    }

    public int getDeteriorationTicked() {
        return deteriorationTicked;
    }

    public void setDeteriorationTicked(int deteriorationTicked) {
        this.deteriorationTicked = deteriorationTicked;
    }

    public int getDeteriorationUnrecoverableTicked() {
        return deteriorationUnrecoverableTicked;
    }

    public void setDeteriorationUnrecoverableTicked(int deteriorationUnrecoverableTicked) {
        this.deteriorationUnrecoverableTicked = deteriorationUnrecoverableTicked;
    }

    public boolean isDeteriorationUnrecoverable() {
        return deteriorationUnrecoverable;
    }

    /**
     * The overlay reads this flag to switch the displayed number from white to red.
     */
    public void setDeteriorationUnrecoverable(boolean deteriorationUnrecoverable) {
        this.deteriorationUnrecoverable = deteriorationUnrecoverable;
    }
}
