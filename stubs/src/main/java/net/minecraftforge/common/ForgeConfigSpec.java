// Stand-in for Forge's settings spec: sections, values with comments and ranges, kept in a TOML file through night-config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class ForgeConfigSpec {
	private final List<ConfigValue<?>> values;
	private final Map<List<String>, String> sectionComments;

	private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> sectionComments) {
		this.values = values;
		this.sectionComments = sectionComments;
	}

	/** Reads the file; a missing or unfit value is written back with its default. */
	public void load(Path file) throws IOException {
		Files.createDirectories(file.getParent());
		try (CommentedFileConfig config = CommentedFileConfig.builder(file).preserveInsertionOrder().build()) {
			config.load();
			for (ConfigValue<?> value : values) {
				if (!value.accepts(config.get(value.path))) {
					config.set(value.path, value.defaultValue);
				}
				config.setComment(value.path, value.comment);
				value.value = config.get(value.path);
			}
			sectionComments.forEach(config::setComment);
			config.save();
		}
	}

	public static class Builder {
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
		private final List<String> section = new ArrayList<>();
		private String comment;

		/** The comment of the next value or section. */
		public Builder comment(String comment) {
			this.comment = comment;
			return this;
		}

		public Builder push(String name) {
			section.add(name);
			if (comment != null) {
				sectionComments.put(List.copyOf(section), " " + comment);
				comment = null;
			}
			return this;
		}

		public Builder pop() {
			section.remove(section.size() - 1);
			return this;
		}

		/** A loaded value is kept only if it is of the default's own class. */
		public <T> ConfigValue<T> define(String name, T defaultValue) {
			return add(new ConfigValue<>(path(name), defaultValue, defaultValue.getClass()::isInstance, null, null));
		}

		public <V extends Comparable<? super V>> ConfigValue<V> defineInRange(String name, V defaultValue, V min, V max) {
			// Unlike Forge, no range line is added to this value's comment in the file.
			return add(new ConfigValue<>(path(name), defaultValue, defaultValue.getClass()::isInstance, min, max));
		}

		/** Any list whose elements all pass the validator. */
		public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
			return add(new ConfigValue<>(path(name), defaultValue, loaded -> loaded instanceof List<?> list && list.stream().allMatch(elementValidator), null, null));
		}

		private List<String> path(String name) {
			List<String> path = new ArrayList<>(section);
			path.add(name);
			return path;
		}

		private <T> ConfigValue<T> add(ConfigValue<T> value) {
			value.comment = comment == null ? null : " " + comment;
			comment = null;
			values.add(value);
			return value;
		}

		public ForgeConfigSpec build() {
			return new ForgeConfigSpec(values, sectionComments);
		}
	}

	public static class ConfigValue<T> {
		private final List<String> path;
		private final T defaultValue;
		private final Predicate<Object> kind;
		private final Comparable<Object> min;
		private final Comparable<Object> max;
		private String comment;
		private T value;

		@SuppressWarnings("unchecked")
		private ConfigValue(List<String> path, T defaultValue, Predicate<Object> kind, Object min, Object max) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.kind = kind;
			this.min = (Comparable<Object>) min;
			this.max = (Comparable<Object>) max;
		}

		/** A value of the default's kind, and within the range where one is set. */
		private boolean accepts(Object loaded) {
			return kind.test(loaded) && (min == null || min.compareTo(loaded) <= 0 && max.compareTo(loaded) >= 0);
		}

		public T get() {
			if (value == null) {
				throw new IllegalStateException("Cannot get config value before config is loaded");
			}
			return value;
		}
	}
}
