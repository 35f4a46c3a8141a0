/*
 * Declares the mod's common configuration as one ForgeConfigSpec built from a single builder.
 * Static initializers run in textual order, so each section follows the same pattern: push, define
 * its values, then pop in a static block. SPEC is built last, after every section is closed.
 * Values are grouped into immunology, insanity, sleep, diet and food_level sections. Each define
 * gives a key and a default, and a few also give an allowed range.
 */
package dev.evronia.immunology;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.Builder;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;

public class ImmunologyConfig {

	/**
	 * Forge resolves this relative to the config directory, so the slash puts the file in an
	 * immunology subfolder.
	 */
	public static final String FILE = "immunology/config.toml";

	private static final Builder BUILDER = new Builder();
	/**
	 * push opens the immunology section, so food_increase below is stored as
	 * immunology.food_increase.
	 */
	private static final Builder IMMUNOLOGY_BUILDER = BUILDER.push("immunology");
	public static final ConfigValue<Integer> IMMUNOLOGY_FOOD_INCREASE = IMMUNOLOGY_BUILDER.comment("通过食用健康食物恢复的免疫力")
			.define("food_increase", 5);
	public static final ConfigValue<Integer> IMMUNOLOGY_FOOD_DECREASE = IMMUNOLOGY_BUILDER.comment("通过食用不健康食物恢复的免疫力")
			.define("food_decrease", 5);
	public static final ConfigValue<Integer> IMMUNOLOGY_ATTACKED_DECREASE = IMMUNOLOGY_BUILDER.comment("被感染源攻击时降低的免疫值")
			.define("attacked_decrease", 5);
	public static final ConfigValue<Integer> IMMUNOLOGY_FISHING = IMMUNOLOGY_BUILDER.comment("通过钓鱼每次恢复的免疫值")
			.define("fishing_increase", 5);
	/**
	 * Bounded to 0..1000 with default 5; unlike the plain define calls, values outside the range
	 * are not accepted as given.
	 */
	public static final ConfigValue<Integer> IMMUNOLOGY_FISHING_RESTORE_CHANCE = IMMUNOLOGY_BUILDER.comment(
					"钓鱼时每 Tick 给予玩家恢复效果的概率").defineInRange("fishing_restore_chance", 5,
			0, 1000);
	public static final ConfigValue<Integer> IMMUNOLOGY_WEAKNESS_DURATION = IMMUNOLOGY_BUILDER.comment(
					"降低到一定程度时设置给予的虚弱效果持续时间（Tick）")
			.define("weakness_duration", 1200);
	public static final ConfigValue<Integer> IMMUNOLOGY_MINING_FATIGUE_DURATION = IMMUNOLOGY_BUILDER.comment(
					"降低到一定程度时设置给予的挖掘疲劳效果持续时间（Tick）")
			.define("mining_fatigue_duration", 1200);
	public static final ConfigValue<Integer> IMMUNOLOGY_DETERIORATION_DURATION = IMMUNOLOGY_BUILDER.comment(
					"设置给予的恶化持续时长（Tick）")
			.define("deterioration_duration", 1200);
	public static final ConfigValue<Integer> IMMUNOLOGY_DETERIORATION_MAX_TICKED = IMMUNOLOGY_BUILDER.comment(
					"设置最长允许的恢复时间（Tick）")
			.define("deterioration_max_ticked", 600);
	public static final ConfigValue<Integer> IMMUNOLOGY_DETERIORATION_DEATH_AFTER_UNRECOVERABLE = IMMUNOLOGY_BUILDER.comment(
					"设置最长不可恢复后的存活时间（Tick）")
			.define("unrecoverable_death", 600);
	public static final ConfigValue<Integer> IMMUNOLOGY_DETERIORATION_RECOVER_LIMIT = IMMUNOLOGY_BUILDER.comment(
					"设置恢复的免疫力值线")
			.define("deterioration_recover_limit", 20);

	public static final ConfigValue<Integer> IMMUNOLOGY_INSANITY_DURATION = IMMUNOLOGY_BUILDER.comment(
					"免疫值降低到一定程度时设置给予的幻觉效果持续时间")
			.define("insanity_duration", 1200);

	public static final ConfigValue<Integer> IMMUNOLOGY_TAME_RESTORE = IMMUNOLOGY_BUILDER.comment(
					"通过驯化恢复的免疫力")
			.define("tame_restore", 5);

	public static final ConfigValue<Boolean> IMMUNOLOGY_ENABLE_REMOVE_STATUS_EFFECT_BY_ENTITY =
			IMMUNOLOGY_BUILDER.comment("设置是否允许被生物移除状态效果（危险选项，容易冲突）").define(
					"remove_status_effect_by_entity", false);

	static {
		// Closing the section here matters: without this pop, the next push would nest as
		// immunology.insanity.
		IMMUNOLOGY_BUILDER.pop();
	}

	private static final Builder INSANITY_BUILDER = BUILDER.push("insanity");
	public static final ConfigValue<List<? extends String>> INSANITY_SUBTITLES = INSANITY_BUILDER.comment(
					"定义出现幻觉时产生的字幕语言键")
			.defineList("subtitles", IntStream.rangeClosed(0, 8)
					.mapToObj(i -> "immunology.text.insanity_" + i)
					.toList(), key -> key instanceof String);
	public static final ConfigValue<Integer> INSANITY_TICK = INSANITY_BUILDER.comment(
					"定义每隔多久听到一次幻觉（tick）")
			.define("tick", 400);

	static {
		INSANITY_BUILDER.pop();
	}

	private static final Builder SLEEP_BUILDER = BUILDER.push("sleep");

	/**
	 * Several sections reuse the key tick, and they stay distinct because each lives under its own
	 * path, e.g. sleep.tick defaults to 20 and insanity.tick to 400.
	 */
	public static final ConfigValue<Integer> SLEEP_RESTORE_TICK = SLEEP_BUILDER.comment(
			"定义每睡觉多久恢复一次免疫力(tick)").define("tick", 20);

	public static final ConfigValue<Integer> SLEEP_RESTORE = SLEEP_BUILDER.comment(
			"定义每恢复一次恢复多少免疫力").define("restore", 5);

	public static final ConfigValue<Integer> SLEEP_FATIGUE_HEALTHY = SLEEP_BUILDER.comment(
			"定义健康的疲劳值").define("healthy", 50);

	public static final ConfigValue<Integer> SLEEP_FATIGUE_UNHEALTHY_LOST = SLEEP_BUILDER.comment(
			"在疲劳时丢失的免疫力").define("lost", 5);

	public static final ConfigValue<Integer> SLEEP_FATIGUE_UNHEALTHY = SLEEP_BUILDER.comment(
			"定义不健康的疲劳值").define("unhealthy", 80);

	static {
		SLEEP_BUILDER.pop();
	}

	/**
	 * A comment set before push attaches to the section itself rather than to a value.
	 */
	private static final Builder DIET_BUILDER = BUILDER.comment("与饮食模组联动").push("diet");

	/**
	 * This is the only double value; it is bounded to 0.0..100.0 with default 50.0.
	 */
	public static final ConfigValue<Double> DIET_BALANCE = DIET_BUILDER.comment(
			"定义多少算是平衡").defineInRange("balance", 50.0, 0.0, 100.0);

	public static final ConfigValue<Integer> DIET_BALANCE_TICK = DIET_BUILDER.comment(
			"恢复免疫力的间隔").define("tick", 400);

	public static final ConfigValue<Integer> DIET_BALANCE_RESTORE = DIET_BUILDER.comment(
			"恢复免疫力的值").define("restore", 5);

	public static final ConfigValue<Integer> DIET_BALANCE_LOST = DIET_BUILDER.comment(
			"丢失免疫力的值").define("lost", 5);

	static {
		DIET_BUILDER.pop();
	}

	private static final Builder FOOD_LEVEL_BUILDER = BUILDER.comment("饥饿值相关").push("food_level");

	/**
	 * Bounded to 0..20 with default 5.
	 */
	public static final ConfigValue<Integer> FOOD_LEVEL_HEALTHY = FOOD_LEVEL_BUILDER.comment(
			"定义健康饥饿值").defineInRange("healthy", 5, 0, 20);

	public static final ConfigValue<Integer> FOOD_LEVEL_UNHEALTHY_LOST = FOOD_LEVEL_BUILDER.comment(
			"定义在不健康的饥饿值时丢失的免疫值").define("lost", 5);

	public static final ConfigValue<Integer> FOOD_LEVEL_UNHEALTHY_TICK = FOOD_LEVEL_BUILDER.comment(
			"定义每隔多久判定一次").define("tick", 80);

	static {
		FOOD_LEVEL_BUILDER.pop();
	}

	/**
	 * This must stay after every pop. build() only captures what was defined before this
	 * initializer runs, so a section declared below it would be absent from SPEC.
	 */
	public static final ForgeConfigSpec SPEC = BUILDER.build();

}
