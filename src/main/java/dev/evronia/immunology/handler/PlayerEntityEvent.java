package dev.evronia.immunology.handler;

import dev.evronia.immunology.ImmunologyConfig;
import dev.evronia.immunology.ImmunologyDamageSource;
import dev.evronia.immunology.ImmunologyTags;
import dev.evronia.immunology.capability.ImmunologyCapability;
import dev.evronia.immunology.capability.ImmunologyCapabilityProvider;
import dev.evronia.immunology.registry.ImmunologyStatusEffectRegistry;
import dev.evronia.immunology.util.PlayerEntityUtil;
import dev.su5ed.somnia.capability.Fatigue;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.stream.Stream;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import top.theillusivec4.diet.api.IDietTracker;

/**
 * The handlers below each run on every player tick. Each returns early on the side where the "Skip
 * client side" check is true, so immunity is only changed and synced from the other side.
 */
@SuppressWarnings({"java:S2259", "java:S1604"})
@Mod.EventBusSubscriber
public class PlayerEntityEvent {
    private static final Logger log = LogManager.getLogger(PlayerEntityEvent.class);
    // Each player's calls are counted apart, keyed by the player object.
    private static final Map<Player, Integer> balancedDietTick = new WeakHashMap<>();
    /**
     * Randomly restore immunity while the player is fishing
     *
     * @param event catching tick event
     */
    @SubscribeEvent
    public static void playerFishing(TickEvent.PlayerTickEvent event) {
        /* Skip client side */
        if (event.player.f_19853_.m_5776_()) return;

        /* Check player is currently fishing */
        if (event.player.f_36083_ == null) return;
        // Both checks are needed: the first field may be null when not fishing, and the call is
        // made only on a non-null value.
        if (!event.player.f_36083_.m_37166_()) return;

        /* Randomly restore immunity while fishing */
        if (event.player.f_19853_.f_46441_.nextInt(1000) < ImmunologyConfig.IMMUNOLOGY_FISHING_RESTORE_CHANCE.get()) {
            ImmunologyCapabilityProvider.getCapability(event.player).ifPresent(immunologyCapability -> {
                immunologyCapability.setImmunologyValue(immunologyCapability.getImmunologyValue() + ImmunologyConfig.IMMUNOLOGY_FISHING.get());
                immunologyCapability.sync(event.player);
            });
        }
    }


    // Periodically adds or removes immunity based on the diet tracker values. The interval is
    // counted per player in balancedDietTick.
    @SubscribeEvent
    public static void playerBalancedDiet(TickEvent.PlayerTickEvent event) {
        /* Skip client side */
        if (event.player.f_19853_.m_5776_()) return;

        /* Tick balanced tick */
        int ticked = balancedDietTick.merge(event.player, 1, Integer::sum);

        /* Only evaluate the diet once the configured tick count is exceeded */
        if (ticked <= ImmunologyConfig.DIET_BALANCE_TICK.get()) return;
        balancedDietTick.put(event.player, 0);

        /* Retrieve player diet tracker capability if exist*/
        Optional<IDietTracker> dietTracker = PlayerEntityUtil.getDietTracker(event.player).resolve();

        /* Player must have diet tracker in order to use balanced diet */
        if (dietTracker.isEmpty()) return;
        IDietTracker playerDiet = dietTracker.get();

        /* Check values */
        boolean isBalanced = playerDiet.getValues().values().stream().noneMatch(value -> value < ImmunologyConfig.DIET_BALANCE.get());

        ImmunologyCapabilityProvider.getCapability(event.player).ifPresent(immunologyCapability -> {
            if (isBalanced) {
                immunologyCapability.setImmunologyValue(immunologyCapability.getImmunologyValue() + ImmunologyConfig.DIET_BALANCE_RESTORE.get());
            } else {
                immunologyCapability.setImmunologyValue(immunologyCapability.getImmunologyValue() - ImmunologyConfig.DIET_BALANCE_LOST.get());
            }
            immunologyCapability.sync(event.player);
        });
    }

    /**
     * Adjust immunity based on the player's
     * fatigue and sleeping tick counter
     *
     * @param event catching tick event
     */
    @SubscribeEvent
    public static void tickPlayerFatigue(TickEvent.PlayerTickEvent event) {
        /* Skip client side */
        if (event.player.f_19853_.m_5776_()) return;

        /* Extract base capability */
        LazyOptional<ImmunologyCapability> immunologyLazyCap = ImmunologyCapabilityProvider.getCapability(event.player);
        LazyOptional<Fatigue> fatigueLazyCap = PlayerEntityUtil.getFatigue(event.player);

        /* Exit if it doesn't exist */
        if (immunologyLazyCap.resolve().isEmpty() || fatigueLazyCap.resolve().isEmpty()) return;

        /* Resolve immunology capability */
        ImmunologyCapability immunologyCap = immunologyLazyCap.resolve().get();

        /* Extract fatigue value */
        double fatigue = fatigueLazyCap.resolve().get().getFatigue();

        /* Restore immunity based on sleeping tick time*/
        if (immunologyCap.getSleepingTicked() >= ImmunologyConfig.SLEEP_RESTORE_TICK.get()) {
            /* Check if fatigue is on healthy margin */
            if (fatigue <= ImmunologyConfig.SLEEP_FATIGUE_HEALTHY.get()) {
                /* Restore immunity */
                immunologyCap.setImmunologyValue(immunologyCap.getImmunologyValue() + ImmunologyConfig.SLEEP_RESTORE.get());
            }

            /* Reset sleeping tick */
            immunologyCap.setSleepingTicked(0);
        }

        /* Unhealthy condition */
        if (fatigue >= ImmunologyConfig.SLEEP_FATIGUE_UNHEALTHY.get()) {
            immunologyCap.setImmunologyValue(
                    immunologyCap.getImmunologyValue() -
                            ImmunologyConfig.SLEEP_FATIGUE_UNHEALTHY_LOST.get()
            );
        }

        // Synced every tick even when nothing changed.
        immunologyCap.sync(event.player);
    }


    /**
     * Restore one point of immunity
     * every tick the player is sleeping
     *
     * @param event catching tick event
     */
    @SubscribeEvent
    public static void tickPlayerSleeping(TickEvent.PlayerTickEvent event) {
        /* Skip client side */
        if (event.player.f_19853_.m_5776_()) return;

        ImmunologyCapabilityProvider.getCapability(event.player).ifPresent(immunologyCap -> {
            if (event.player.m_5803_()) {
                immunologyCap.setImmunologyValue(immunologyCap.getImmunologyValue() + 1);
                immunologyCap.setSleepingTicked(immunologyCap.getSleepingTicked() + 1);
            }
            immunologyCap.sync(event.player);
        });
    }


    /**
     * Tick player food level
     * Count ticks while the player food level
     * is below the healthy threshold and
     * reset the counter otherwise
     *
     * @param event catching tick event
     */
    @SuppressWarnings("java:S1604")
    @SubscribeEvent
    public static void tickPlayerFoodLevel(TickEvent.PlayerTickEvent event) {
        /* Skip client side */
        if (event.player.f_19853_.m_5776_()) return;
        var player = event.player;

        /* Check player food levels */
        ImmunologyCapabilityProvider.getCapability(player).ifPresent(immunologyCap -> {
            /* Tick unhealth food levels */
            int foodLevelTicked = 0;
            // The counter restarts at 0 on any tick where this check fails, so only consecutive
            // low-food ticks accumulate.
            if (player.m_36324_().m_38702_() < ImmunologyConfig.FOOD_LEVEL_HEALTHY.get()) {
                foodLevelTicked = immunologyCap.getFoodLevelTicked() + 1;
            }
            immunologyCap.setFoodLevelTicked(foodLevelTicked);

            immunologyCap.sync(player);
        });
    }

    /**
     * Counter down if player food
     * level is unhealth
     *
     * @param event catching tick event
     */
    @SubscribeEvent
    public static void onPlayerFoodLevelTick(TickEvent.PlayerTickEvent event) {
        /* Skip client side */
        if (event.player.f_19853_.m_5776_()) return;

        /* Counter down */
        ImmunologyCapabilityProvider.getCapability(event.player).ifPresent(immunologyCap -> {
            float foodLevel = event.player.m_36324_().m_38722_();
            // When the counter reaches the limit it is always reset, but immunity is lost only if
            // food is still at or below the healthy level.
            if (immunologyCap.getFoodLevelTicked() >= ImmunologyConfig.FOOD_LEVEL_UNHEALTHY_TICK.get()) {

                if (foodLevel <= ImmunologyConfig.FOOD_LEVEL_HEALTHY.get()) {
                    immunologyCap.setImmunologyValue(
                            immunologyCap.getImmunologyValue() -
                                    ImmunologyConfig.FOOD_LEVEL_UNHEALTHY_LOST.get()
                    );
                }

                /* Reset ticked */
                immunologyCap.setFoodLevelTicked(0);
            }

            immunologyCap.sync(event.player);
        });
    }

    /**
     * Tick player has insanity status event
     *
     * @param event catching tick event
     */
    @SubscribeEvent
    public static void tickInsanity(TickEvent.PlayerTickEvent event) {
        if (event.player.f_19853_.m_5776_()) return;

        ImmunologyCapabilityProvider.getCapability(event.player).ifPresent(immunologyCap -> {
            /* Add tick counter */
            immunologyCap.setInsanityTicked(
                    (immunologyCap.getImmunologyValue() <= 25 && event.player.m_21023_(ImmunologyStatusEffectRegistry.INSANITY.get())) ?
                            (immunologyCap.getInsanityTicked() + 1) : 0
            );

            immunologyCap.sync(event.player);
        });
    }

    /**
     * Send insanity message to player
     *
     * @param event catching tick event
     */
    @SubscribeEvent
    public static void sendInsanity(TickEvent.PlayerTickEvent event) {
        if (event.player.f_19853_.m_5776_()) return;

        // With an empty subtitle list there is nothing to send. A subtitle is picked each tick
        // even when none is sent.
        List<? extends String> subtitles = ImmunologyConfig.INSANITY_SUBTITLES.get();
        if (subtitles.isEmpty()) return;
        String randomSubtitle = subtitles.get(event.player.f_19853_.f_46441_.nextInt(subtitles.size()));
        Component chatComponent = new TranslatableComponent(randomSubtitle)
                .m_6270_(Style.f_131099_.m_131148_(TextColor.m_131268_("red")));

        ImmunologyCapabilityProvider.getCapability(event.player).ifPresent(immunologyCap -> {
            /* Send subtitle */
            if (immunologyCap.getInsanityTicked() >= ImmunologyConfig.INSANITY_TICK.get()) {
                immunologyCap.setInsanityTicked(0);
                event.player.m_5661_(chatComponent, false);
            }

            immunologyCap.sync(event.player);
        });
    }

    /**
     * Add player deteriorated
     * tick event
     *
     * @param event tick event
     */
    @SubscribeEvent
    public static void tickDeterioration(TickEvent.PlayerTickEvent event) {
        if (event.player.f_19853_.m_5776_()) return;

        var player = event.player;
        ImmunologyCapabilityProvider.getCapability(player).ifPresent(immunologyCap -> {
            /* Add tick counter */
            immunologyCap.setDeteriorationTicked(
                    (immunologyCap.getImmunologyValue() >= ImmunologyConfig.IMMUNOLOGY_DETERIORATION_RECOVER_LIMIT.get()) ?
                            0 : (immunologyCap.getDeteriorationTicked() + 1)
            );

            immunologyCap.sync(player);
        });
    }

    /**
     * Add a tick counter if
     * deterioration ticked more
     * than defined config. This is
     * time where player only has
     * to survive and every action
     * is meaningless.
     *
     * @param event tick event
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void tickDeteriorationUnrecoverable(TickEvent.PlayerTickEvent event) {
        if (event.player.f_19853_.m_5776_()) return;

        var player = event.player;
        ImmunologyCapabilityProvider.getCapability(player).ifPresent(immunologyCap -> {
            /* Change ticked to unrecoverable */
            if (immunologyCap.getDeteriorationTicked() >= ImmunologyConfig.IMMUNOLOGY_DETERIORATION_MAX_TICKED.get()) {
                immunologyCap.setDeteriorationUnrecoverable(true);
                immunologyCap.sync(player);
            }

            /* Add tick counter */
            if (immunologyCap.isDeteriorationUnrecoverable()) {
                immunologyCap.setDeteriorationUnrecoverableTicked(immunologyCap.getDeteriorationUnrecoverableTicked() + 1);
                immunologyCap.sync(player);
            }

            /* Kill player if timer is exceeded */
            if (immunologyCap.getDeteriorationUnrecoverableTicked() >= ImmunologyConfig.IMMUNOLOGY_DETERIORATION_DEATH_AFTER_UNRECOVERABLE.get()) {
                // State is cleared before the damage call, so the timers restart even if that
                // damage does not kill.
                immunologyCap.setDeteriorationUnrecoverableTicked(0);
                immunologyCap.setDeteriorationUnrecoverable(false);
                immunologyCap.sync(player);
                player.m_6469_(ImmunologyDamageSource.DISEASE, Float.MAX_VALUE);
            }
        });
    }

    /**
     * Activate potions effect
     * when immunity reach
     * lower threshold
     *
     * @param event catching tick event
     */
    @SuppressWarnings("All")
    @SubscribeEvent
    public static void tickEffect(TickEvent.PlayerTickEvent event) {
        if (event.player.f_19853_.m_5776_()) return;
        ImmunologyCapabilityProvider
                .getCapability(event.player)
                .ifPresent(immunologyCap -> {
                    /* Activate weakness effect */
                    if (immunologyCap.getImmunologyValue() < 50 && immunologyCap.getImmunologyValue() >= 25) {
                        // Both effects are reapplied only when neither is present, so they are
                        // added as a pair and not topped up separately.
                        if (Stream.of(MobEffects.f_19599_, MobEffects.f_19613_).noneMatch(event.player::m_21023_)) {
                            event.player.m_147215_(
                                    new MobEffectInstance(
                                            MobEffects.f_19613_,
                                            ImmunologyConfig.IMMUNOLOGY_WEAKNESS_DURATION.get()
                                    ),
                                    null
                            );
                            event.player.m_147215_(
                                    new MobEffectInstance(
                                            MobEffects.f_19599_,
                                            ImmunologyConfig.IMMUNOLOGY_MINING_FATIGUE_DURATION.get()
                                    ),
                                    null
                            );
                        }
                    }

                    /* Activate insanity effect */
                    if (immunologyCap.getImmunologyValue() < 25 && immunologyCap.getImmunologyValue() > 1) {
                        if (!event.player.m_21023_(ImmunologyStatusEffectRegistry.INSANITY.get())) {
                            event.player.m_147215_(
                                    new MobEffectInstance(
                                            ImmunologyStatusEffectRegistry.INSANITY.get(),
                                            ImmunologyConfig.IMMUNOLOGY_INSANITY_DURATION.get()
                                    ),
                                    null
                            );
                        }
                    }

                    /* Activate deterioration effect */
                    if (immunologyCap.getImmunologyValue() <= 0) {
                        // Deterioration replaces the lower-band effects, so they are removed
                        // before it is added.
                        Stream.of(MobEffects.f_19599_, MobEffects.f_19613_, ImmunologyStatusEffectRegistry.INSANITY.get())
                                .forEach(event.player::m_21195_);

                        if (!event.player.m_21023_(ImmunologyStatusEffectRegistry.DETERIORATION.get())) {
                            event.player.m_147215_(
                                    new MobEffectInstance(
                                            ImmunologyStatusEffectRegistry.DETERIORATION.get(),
                                            ImmunologyConfig.IMMUNOLOGY_DETERIORATION_DURATION.get()
                                    ),
                                    null
                            );
                        }
                    }
                });
    }

    @SuppressWarnings("ConstantConditions")
    @SubscribeEvent
    public static void onEatFood(LivingEntityUseItemEvent.Finish event) {
        if (event.getEntity().f_19853_.m_5776_()) return;

        if (event.getEntityLiving() instanceof Player player) {
            ItemStack eventItem = event.getItem();
            // A food with both tags counts as healthy. Untagged food gives 0 but is still synced.
            int immunologyChange = 0;

            if (eventItem.m_204117_(ImmunologyTags.HEALTHY_FOOD)) {
                immunologyChange += ImmunologyConfig.IMMUNOLOGY_FOOD_INCREASE.get();
            } else if (eventItem.m_204117_(ImmunologyTags.UNHEALTHY_FOOD)) {
                immunologyChange -= ImmunologyConfig.IMMUNOLOGY_FOOD_DECREASE.get();
            }

            // Copied into an effectively final variable because the lambda cannot capture the
            // reassigned immunologyChange.
            int finalImmunologyChange = immunologyChange;
            ImmunologyCapabilityProvider.getCapability(player).ifPresent(immunologyCap -> {
                        immunologyCap.setImmunologyValue(immunologyCap.getImmunologyValue() + finalImmunologyChange);
                        immunologyCap.sync(player);
                    }
            );
        }
    }

    // Only damage whose source resolves to a living entity with a type in INFECTION_SOURCE changes
    // immunity.
    @SubscribeEvent
    public static void onPlayerHurt(LivingDamageEvent event) {
        if (event.getEntity().f_19853_.m_5776_()) return;
        if (event.getEntityLiving() instanceof Player player) {
            if (event.getSource().m_7639_() instanceof LivingEntity livingEntity) {
                if (livingEntity.m_6095_().m_204039_(ImmunologyTags.INFECTION_SOURCE)) {
                    ImmunologyCapabilityProvider.getCapability(player).ifPresent(immunologyCap -> {
                                immunologyCap.setImmunologyValue(immunologyCap.getImmunologyValue() - ImmunologyConfig.IMMUNOLOGY_ATTACKED_DECREASE.get());
                                immunologyCap.sync(player);
                            }
                    );
                }
            }
        }
    }

    // Clears the unrecoverable state so it does not carry into the next life. The deterioration
    // counter is left untouched here.
    @SuppressWarnings("ConstantConditions")
    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof Player player) {
            ImmunologyCapabilityProvider.getCapability(player).ifPresent(immunologyCap -> {
                        immunologyCap.setDeteriorationUnrecoverableTicked(0);
                        immunologyCap.setDeteriorationUnrecoverable(false);
                        immunologyCap.sync(player);
                    }
            );
        }
    }
}
