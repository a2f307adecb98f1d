// Stand-in game client. Minecraft and Fabric Loader are not rebuilt: this plays the host's part only.
// It loads the client entrypoints named in fabric.mod.json as Fabric Loader does, registers their
// commands, then plays a session read from standard input and prints every HUD frame it draws.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.KineticWeapon;
import net.minecraft.world.item.enchantment.ConditionalEffect;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.enchantment.effects.EnchantmentValueEffect;
import net.minecraft.world.phys.Vec3;

/**
 * The host: {@code --gameDir DIR}, then one action a line on standard input:
 * {@code use DAMAGE MULTIPLIER MX MY MZ LX LY LZ [sharpness N] [smite N]}, {@code release},
 * {@code hit}, {@code wait MS} or {@code /COMMAND}.
 */
public final class Main {
  private static final int MS_PER_TICK = 50;
  /** Frames are drawn halfway between two ticks, so a reading just after a hit is never 0. */
  private static final float PARTIAL_TICK = 0.5F;
  private static final Map<String, Holder<Enchantment>> ENCHANTMENTS = Map.of(
    "sharpness", damageEnchantment((level, random, value) -> value + 0.5F * level + 0.5F, Optional.empty()),
    "smite", damageEnchantment((level, random, value) -> value + 2.5F * level, Optional.of("undead target")));

  private Main() {
  }

  public static void main(String[] args) throws Exception {
    for (int i = 0; i + 1 < args.length; i++) {
      if (args[i].equals("--gameDir")) {
        Minecraft.getInstance().gameDirectory = new File(args[i + 1]);
      }
    }
    play(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), start());
  }

  /** Initialises every client entrypoint on the class path, then fires the command callback. */
  public static CommandDispatcher<FabricClientCommandSource> start() throws Exception {
    Enumeration<URL> mods = Main.class.getClassLoader().getResources("fabric.mod.json");
    while (mods.hasMoreElements()) {
      try (Reader reader = new InputStreamReader(mods.nextElement().openStream(), StandardCharsets.UTF_8)) {
        JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        // Entries must be plain class names here; Fabric Loader also accepts objects with an
        // adapter and a value, which getAsString rejects.
        for (JsonElement client : entrypoints == null || !entrypoints.has("client") ? List.<JsonElement>of() : entrypoints.getAsJsonArray("client")) {
          ((ClientModInitializer) Class.forName(client.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
      }
    }
    CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
    for (ClientCommandRegistrationCallback callback : ClientCommandRegistrationCallback.EVENT.listeners()) {
      callback.register(dispatcher, new CommandBuildContext());
    }
    return dispatcher;
  }

  /** Plays a session with a new player, drawing one HUD frame after every line. */
  public static void play(BufferedReader in, CommandDispatcher<FabricClientCommandSource> dispatcher)
      throws IOException, InterruptedException {
    LocalPlayer player = new LocalPlayer();
    Minecraft.getInstance().player = player;
    FabricClientCommandSource chat = message -> System.out.println("chat " + message);
    long clockMs = 0;
    long hitTick = -1;
    for (String line; (line = in.readLine()) != null; ) {
      System.out.println("> " + line);
      String[] words = line.trim().split(" +");
      try {
        if (line.startsWith("/")) {
          dispatcher.execute(line.substring(1), chat);
        } else if (words[0].equals("use")) {
          use(player, words);
        } else if (words[0].equals("release")) {
          player.useItem = null;
        } else if (words[0].equals("hit")) {
          hitTick = clockMs / MS_PER_TICK;
          player.ticksSinceKineticHit = 0;
        } else if (words[0].equals("wait")) {
          long ms = Long.parseLong(words[1]);
          Thread.sleep(ms);
          clockMs += ms;
          if (hitTick >= 0) {
            player.ticksSinceKineticHit = (int) (clockMs / MS_PER_TICK - hitTick);
          }
        } else {
          System.out.println("error: unknown action");
        }
      } catch (CommandSyntaxException | RuntimeException e) {
        System.out.println("error: " + e.getMessage());
      }
      GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(320, 240);
      for (HudElement element : HudElementRegistry.elements().values()) {
        element.render(graphics, runsNormally -> PARTIAL_TICK);
      }
    }
  }

  /** Starts charging a spear with the attack damage, multiplier, movement, look and enchantments given. */
  private static void use(LocalPlayer player, String[] words) {
    ItemStack spear = new ItemStack();
    spear.set(DataComponents.KINETIC_WEAPON, new KineticWeapon(Float.parseFloat(words[2])));
    Map<Holder<Enchantment>, Integer> levels = new LinkedHashMap<>();
    for (int i = 9; i + 1 < words.length; i += 2) {
      levels.put(Objects.requireNonNull(ENCHANTMENTS.get(words[i]), "unknown enchantment " + words[i]), Integer.parseInt(words[i + 1]));
    }
    spear.set(DataComponents.ENCHANTMENTS, new ItemEnchantments(levels));
    player.attributes.put(Attributes.ATTACK_DAMAGE, Double.parseDouble(words[1]));
    player.deltaMovement = vector(words, 3);
    player.lookAngle = vector(words, 6);
    player.useItem = spear;
  }

  private static Vec3 vector(String[] words, int from) {
    return new Vec3(Double.parseDouble(words[from]), Double.parseDouble(words[from + 1]), Double.parseDouble(words[from + 2]));
  }

  /** An enchantment whose one damage effect has the given requirements. */
  public static Holder<Enchantment> damageEnchantment(EnchantmentValueEffect effect, Optional<?> requirements) {
    return new Holder<>(new Enchantment(Map.of(EnchantmentEffectComponents.DAMAGE, List.of(new ConditionalEffect<>(effect, requirements)))));
  }
}
