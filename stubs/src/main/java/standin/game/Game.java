// The stand-in game: an integrated server with one client that loads the mods as Forge does and takes one action a line from standard input.
package standin.game;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.su5ed.somnia.capability.CapabilityFatigue;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.client.gui.ForgeIngameGui;
import net.minecraftforge.client.gui.OverlayRegistry;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import top.theillusivec4.diet.api.DietCapability;

public class Game {
	private static final int OPERATOR = 4;
	private final Path gameDir;
	private final Level level = new Level(false);
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	private final Map<String, ServerPlayer> players = new LinkedHashMap<>();
	private ServerPlayer operator;
	private ServerPlayer acting;

	private Game(Path gameDir) {
		this.gameDir = gameDir;
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.out.println("usage: <game dir> <player> [player...]");
			return;
		}
		Game game = new Game(Path.of(args[0]));
		ModLoader.load(game.gameDir);
		// Commands are registered once, before anyone joins; the game posts RegisterCommandsEvent
		// at server start and again on /reload.
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(game.dispatcher));
		for (int i = 1; i < args.length; i++) {
			game.join(args[i]);
		}
		Minecraft.m_91087_().f_91074_ = new Player(new Level(true), args[1]);
		System.out.println("Ready: " + String.join(", ", game.players.keySet()) + ". One action a line; quit saves and exits.");
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line = input.readLine(); line != null && !line.trim().equals("quit"); line = input.readLine()) {
			try {
				game.act(line.trim());
			} catch (CommandSyntaxException e) {
				System.out.println(e.getMessage());
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
		}
		game.save();
	}

	private Path playerFile(String name) {
		// Files are named by player name, where vanilla names them by the player's UUID.
		return gameDir.resolve("world/playerdata/" + name + ".dat");
	}

	private void join(String name) throws IOException {
		ServerPlayer player = new ServerPlayer(level, name);
		Path file = playerFile(name);
		if (Files.exists(file)) {
			try (DataInputStream in = new DataInputStream(new GZIPInputStream(Files.newInputStream(file)))) {
				player.deserializeCaps(CompoundTag.read(in).getCompound("ForgeCaps"));
			}
		}
		players.put(name, player);
		if (operator == null) {
			operator = player;
			acting = player;
		}
	}

	private void save() throws IOException {
		for (Map.Entry<String, ServerPlayer> player : players.entrySet()) {
			CompoundTag data = new CompoundTag();
			// Only the ForgeCaps tag is written, where the game saves the whole player, so health,
			// food and effects are not kept between runs.
			data.put("ForgeCaps", player.getValue().serializeCaps());
			Path file = playerFile(player.getKey());
			Files.createDirectories(file.getParent());
			try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(Files.newOutputStream(file)))) {
				data.write(out);
			}
		}
	}

	private void act(String line) throws CommandSyntaxException {
		if (line.startsWith("/")) {
			dispatcher.execute(line.substring(1), new CommandSourceStack(acting, acting == operator ? OPERATOR : 0, players.values()));
			return;
		}
		String[] word = line.split("\\s+");
		boolean on = word.length > 1 && word[1].equals("on");
		switch (word[0]) {
			case "as" -> {
				if (!players.containsKey(word[1])) {
					System.out.println("No player named " + word[1]);
				} else {
					acting = players.get(word[1]);
				}
			}
			case "tick" -> tick(word.length > 1 ? Integer.parseInt(word[1]) : 1);
			// Only the Finish event is posted; vanilla eating also fills the food bar, which
			// happens here only if a listener does it.
			case "eat" -> MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(acting, new ItemStack(new Item(new ResourceLocation(word[1])))));
			case "hurt" -> acting.m_6469_(new DamageSource("mob", new LivingEntity(new EntityType<>(new ResourceLocation(word[1])), level)), 1);
			case "tame" -> new TamableAnimal(new EntityType<>(new ResourceLocation("wolf")), level).setOwner(acting);
			case "sleep" -> acting.sleeping = on;
			case "fish" -> acting.f_36083_ = on ? new FishingHook(true) : null;
			case "food" -> {
				acting.m_36324_().foodLevel = Integer.parseInt(word[1]);
				acting.m_36324_().saturation = Float.parseFloat(word[2]);
			}
			case "diet" -> DietCapability.get(acting).ifPresent(tracker -> tracker.getValues().put(word[1], Float.parseFloat(word[2])));
			case "fatigue" -> acting.getCapability(CapabilityFatigue.INSTANCE).ifPresent(fatigue -> fatigue.setFatigue(Double.parseDouble(word[1])));
			case "key" -> ClientRegistry.press(Integer.parseInt(word[1]));
			case "hud" -> {
				Minecraft.Window window = Minecraft.m_91087_().m_91268_();
				OverlayRegistry.enabledOverlays().forEach(overlay -> overlay.render(new ForgeIngameGui(), new PoseStack(), 0, window.m_85445_(), window.m_85446_()));
			}
			case "status" -> System.out.printf("%s: health %.1f, effects %s, ForgeCaps %s%n", acting.m_7755_().m_6111_(), acting.getHealth(),
					acting.getActiveEffects().stream().map(effect -> ForgeRegistries.MOB_EFFECTS.getKey(effect.effect) + " " + effect.duration).toList(),
					acting.serializeCaps());
			case "" -> {
			}
			default -> System.out.println("Unknown action " + word[0]
					+ "; actions: /<command>, as, tick, eat, hurt, tame, sleep, fish, food, diet, fatigue, key, hud, status, quit");
		}
	}

	/** One game tick: the client's tick around each player's, each player's START and END around its effects counting down. */
	private void tick(int ticks) {
		// No server or world tick events are posted, only client and player ones, and all players
		// tick on this one thread rather than on a separate server thread.
		List<Player> ticking = new ArrayList<>(players.values());
		ticking.add(Minecraft.m_91087_().f_91074_);
		for (int i = 0; i < ticks; i++) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
			for (Player player : ticking) {
				MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
				player.tickEffects();
				MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
			}
			MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		}
	}
}
