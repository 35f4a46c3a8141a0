// Stand-in for Forge's mod loader: finds each mod by its META-INF/mods.toml, constructs its @Mod class and posts the loading events in Forge's order.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class ModLoader {
	private static final String MIXIN = "Lorg/spongepowered/asm/mixin/Mixin;";
	private static final Map<String, String> LANGUAGE = new HashMap<>();
	/** The mixin classes of each target class, by the target's name. */
	private static final Map<String, List<Class<?>>> MIXINS = new HashMap<>();

	/** Loads every mod on the class path; settings files live under gameDir/config. */
	public static void load(Path gameDir) throws IOException, ReflectiveOperationException, URISyntaxException {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		List<ModLoadingContext> mods = new ArrayList<>();
		for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
			URI uri = url.toURI();
			if (uri.getScheme().equals("jar")) {
				FileSystems.newFileSystem(uri, Map.of());
			}
			Path modsToml = Path.of(uri);
			Path root = modsToml.getParent().getParent();
			Map<String, Class<?>> modClasses = new HashMap<>();
			List<Class<?>> subscribers = new ArrayList<>();
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : (Iterable<Path>) files.filter(file -> file.toString().endsWith(".class"))::iterator) {
					if (!new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains("Lnet/minecraftforge/fml/common/Mod")) {
						continue;
					}
					Class<?> type = Class.forName(className(root, file), false, loader);
					if (type.isAnnotationPresent(Mod.class)) {
						modClasses.put(type.getAnnotation(Mod.class).value(), type);
					}
					if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
						subscribers.add(type);
					}
				}
			}
			List<Config> modList = new TomlParser().parse(Files.readString(modsToml)).get("mods");
			for (Config mod : modList) {
				String modId = mod.get("modId");
				ModLoadingContext context = new ModLoadingContext(new FMLJavaModLoadingContext(new EventBus()));
				ModLoadingContext.current = context;
				modClasses.get(modId).getConstructor().newInstance();
				mods.add(context);
				readLanguage(root.resolve("assets/" + modId + "/lang/en_us.json"));
				readMixins(root, root.resolve(modId + ".mixins.json"), loader);
			}
			subscribers.forEach(MinecraftForge.EVENT_BUS::register);
		}
		// One Register event reaches every listener, where Forge posts a generic Register event
		// for each registry, so listeners here are not limited to one registry.
		post(mods, new RegistryEvent.Register());
		post(mods, new RegisterCapabilitiesEvent());
		for (ModLoadingContext mod : mods) {
			for (Map.Entry<ForgeConfigSpec, String> config : mod.configs.entrySet()) {
				config.getKey().load(gameDir.resolve("config").resolve(config.getValue()));
			}
		}
		post(mods, new FMLCommonSetupEvent());
		post(mods, new FMLClientSetupEvent());
	}

	/**
	 * Mods get each event one after another on this thread; FML hands its setup events to mods in
	 * parallel on worker threads.
	 */
	private static void post(List<ModLoadingContext> mods, Event event) {
		mods.forEach(mod -> mod.<FMLJavaModLoadingContext>extension().getModEventBus().post(event));
	}

	private static String className(Path root, Path classFile) {
		String path = root.relativize(classFile).toString();
		return path.substring(0, path.length() - ".class".length()).replace(classFile.getFileSystem().getSeparator(), ".");
	}

	private static void readLanguage(Path file) throws IOException {
		if (Files.exists(file)) {
			JsonParser.parseString(Files.readString(file)).getAsJsonObject().entrySet()
					.forEach(entry -> LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
		}
	}

	/** The text of a translation key, or the key itself. */
	public static String translate(String key) {
		return LANGUAGE.getOrDefault(key, key);
	}

	/** No bytecode is woven: each listed mixin's @Mixin targets are read from its class file with ASM. */
	private static void readMixins(Path root, Path file, ClassLoader loader) throws IOException, ClassNotFoundException {
		if (!Files.exists(file)) {
			return;
		}
		JsonObject config = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
		// Only the mixins array is read; the client and server arrays a Mixin config may also list
		// are ignored.
		for (var name : config.getAsJsonArray("mixins")) {
			String className = config.get("package").getAsString() + "." + name.getAsString();
			Class<?> mixin = Class.forName(className, false, loader);
			new ClassReader(Files.readAllBytes(root.resolve(className.replace('.', '/') + ".class"))).accept(new ClassVisitor(Opcodes.ASM9) {
				@Override
				public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
					return !descriptor.equals(MIXIN) ? null : new AnnotationVisitor(Opcodes.ASM9) {
						@Override
						public AnnotationVisitor visitArray(String attribute) {
							// Only value is read; class names in the @Mixin targets attribute are
							// ignored.
							return attribute.equals("value") ? this : null;
						}

						@Override
						public void visit(String attribute, Object value) {
							MIXINS.computeIfAbsent(((Type) value).getClassName(), target -> new ArrayList<>()).add(mixin);
						}
					};
				}
			}, ClassReader.SKIP_CODE);
		}
	}

	/** Runs the @Inject handlers that the mixins of the target class put at the RETURN of that method. */
	public static void injectAtReturn(Class<?> target, String method, Object... args) {
		Object[] handlerArgs = Arrays.copyOf(args, args.length + 1);
		handlerArgs[args.length] = new CallbackInfo(method, false);
		for (Class<?> mixin : MIXINS.getOrDefault(target.getName(), List.of())) {
			for (Method handler : mixin.getDeclaredMethods()) {
				Inject inject = handler.getAnnotation(Inject.class);
				// Methods match by plain name only, so a selector with a descriptor, which Mixin
				// accepts, never matches here.
				if (inject == null || !Arrays.asList(inject.method()).contains(method)
						|| Arrays.stream(inject.at()).noneMatch(at -> at.value().equals("RETURN"))) {
					continue;
				}
				try {
					handler.setAccessible(true);
					// The handler runs on a new mixin object, not on the target as in Mixin, which
					// merges handlers into the target class.
					handler.invoke(mixin.getDeclaredConstructor().newInstance(), handlerArgs);
				} catch (InvocationTargetException e) {
					throw e.getCause() instanceof RuntimeException cause ? cause : new RuntimeException(e.getCause());
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
}
