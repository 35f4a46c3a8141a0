// Stand-in for Minecraft's client: the local player, the font, the profiler, the resources and the window.
package net.minecraft.client;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public Player f_91074_;
	public final Font f_91062_ = new Font();
	private final ProfilerFiller profiler = new ProfilerFiller();
	private final ResourceManager resourceManager = new ResourceManager();
	private final Window window = new Window();

	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	public ProfilerFiller m_91307_() {
		return profiler;
	}

	public ResourceManager m_91098_() {
		return resourceManager;
	}

	public Window m_91268_() {
		return window;
	}

	public static class Font {
	}

	public static class ProfilerFiller {
		private final Deque<String> sections = new ArrayDeque<>();

		public void m_6180_(String name) {
			sections.push(name);
		}

		public void m_7238_() {
			sections.pop();
		}
	}

	/** The mods' resources: assets/<namespace>/<path> on the class path. */
	public static class ResourceManager {
		public Resource m_142591_(ResourceLocation id) throws IOException {
			URL url = Thread.currentThread().getContextClassLoader().getResource("assets/" + id.namespace() + "/" + id.path());
			if (url == null) {
				throw new FileNotFoundException(id.toString());
			}
			return new Resource(url.openStream());
		}
	}

	/** A looked-up resource: its file stays open until it is closed. */
	public record Resource(InputStream stream) implements Closeable {
		@Override
		public void close() throws IOException {
			stream.close();
		}
	}

	/** An 854×480 window at GUI scale 2. */
	public static class Window {
		private final int width = 854;
		private final int height = 480;
		private final int guiScale = 2;

		public int m_85445_() {
			return width / guiScale;
		}

		public int m_85446_() {
			return height / guiScale;
		}
	}
}
