// Stand-in for Minecraft's compound NBT tag: named ints, booleans (as bytes) and compounds, in NBT's binary form.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class CompoundTag {
	/**
	 * Only these three tag types exist here; Minecraft's NBT also has strings, lists, longs and
	 * more.
	 */
	private static final byte END = 0, BYTE = 1, INT = 3, COMPOUND = 10;
	private final Map<String, Object> tags = new LinkedHashMap<>();

	public void m_128405_(String key, int value) {
		tags.put(key, value);
	}

	public void m_128379_(String key, boolean value) {
		tags.put(key, (byte) (value ? 1 : 0));
	}

	/**
	 * A byte stored under the key reads as 0 here; Minecraft's getInt reads any numeric tag.
	 */
	public int m_128451_(String key) {
		return tags.get(key) instanceof Integer value ? value : 0;
	}

	public boolean m_128471_(String key) {
		return tags.get(key) instanceof Byte value && value != 0;
	}

	public void put(String key, CompoundTag tag) {
		tags.put(key, tag);
	}

	public CompoundTag getCompound(String key) {
		return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
	}

	public boolean contains(String key) {
		return tags.containsKey(key);
	}

	/** Writes this as a root tag with an empty name. */
	public void write(DataOutput out) throws IOException {
		out.writeByte(COMPOUND);
		out.writeUTF("");
		writeBody(out);
	}

	private void writeBody(DataOutput out) throws IOException {
		for (Map.Entry<String, Object> entry : tags.entrySet()) {
			Object value = entry.getValue();
			out.writeByte(value instanceof Byte ? BYTE : value instanceof Integer ? INT : COMPOUND);
			out.writeUTF(entry.getKey());
			if (value instanceof Byte b) {
				out.writeByte(b);
			} else if (value instanceof Integer i) {
				out.writeInt(i);
			} else {
				((CompoundTag) value).writeBody(out);
			}
		}
		out.writeByte(END);
	}

	public static CompoundTag read(DataInput in) throws IOException {
		if (in.readByte() != COMPOUND) {
			throw new IOException("The root tag is not a compound");
		}
		in.readUTF();
		return readBody(in);
	}

	private static CompoundTag readBody(DataInput in) throws IOException {
		CompoundTag tag = new CompoundTag();
		for (byte type = in.readByte(); type != END; type = in.readByte()) {
			String key = in.readUTF();
			tag.tags.put(key, switch (type) {
				case BYTE -> in.readByte();
				case INT -> in.readInt();
				// Nesting has no depth or size limit here, unlike Minecraft's reader.
				case COMPOUND -> readBody(in);
				default -> throw new IOException("Unknown tag type " + type);
			});
		}
		return tag;
	}

	@Override
	public String toString() {
		return tags.entrySet().stream().map(entry -> entry.getKey() + ":" + (entry.getValue() instanceof Byte b ? b + "b" : entry.getValue()))
				.collect(Collectors.joining(",", "{", "}"));
	}
}
