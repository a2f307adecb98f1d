/*
 * Plays whole sessions through Main and checks what they print. startGame calls Main.start once,
 * which runs every client entrypoint named in fabric.mod.json and keeps the dispatcher the command
 * callbacks filled. Before each test, knownState points the game folder at a fresh temporary
 * directory and calls PersonalRecord.reset and HitFlash.clear. Each test then passes session lines
 * to Main.play and searches the captured frame, sound and chat lines. Record checks read the file
 * the session left in that folder.
 */
package com.velleria.spear_damage_indicator.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.Identifier;

/** One test a job, played through the stand-in game client on what the mod registered from fabric.mod.json. */
class JobsTest {
  /** Base 9 + floor(0.8 * 10) + sharpness 4's 2.5 = 19.5. */
  private static final String SPEAR = "use 9 10 0 0 0.8 0 0 1 sharpness 4\n";

  /**
   * Shared by every test. Commands reach the mod only through the dispatcher Main.start returned,
   * so play has to be given this one.
   */
  private static CommandDispatcher<FabricClientCommandSource> dispatcher;

  @TempDir
  Path gameDir;

  /**
   * Runs once for the class. A second Main.start would run each entrypoint again, so any listener
   * it registers would be added twice to the static event list.
   */
  @BeforeAll
  static void startGame() throws Exception {
    dispatcher = Main.start();
  }

  @BeforeEach
  void knownState() {
    // Set first, so the reset calls below and the session both use this test's folder.
    Minecraft.getInstance().gameDirectory = gameDir.toFile();
    PersonalRecord.reset();
    HitFlash.clear();
  }

  /** Plays a session and returns what it printed. */
  private static String play(String session) throws Exception {
    PrintStream console = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // The stream flushes on every println and writes UTF-8, the charset the capture is decoded
    // with below.
    System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
    try {
      Main.play(new BufferedReader(new StringReader(session)), dispatcher);
    } finally {
      // Restored in finally so a failing session cannot leave later output going into the buffer.
      System.setOut(console);
    }
    return printed.toString(StandardCharsets.UTF_8);
  }

  private String recordFile() throws Exception {
    return Files.readString(gameDir.resolve("config/spear_damage_indicator_record.txt"));
  }

  @Test
  void startRegistersTheReadoutLastAndTheCommand() throws Exception {
    // The registry is a LinkedHashMap, so its keys come in registration order, which is drawing
    // order. The last key is drawn over every other element.
    List<Identifier> elements = List.copyOf(HudElementRegistry.elements().keySet());
    assertEquals("spear_damage_indicator:charge_damage", elements.get(elements.size() - 1).toString());
    // The feedback sink discards messages. Only the command's returned value, 1, is checked.
    assertEquals(1, dispatcher.execute("spearrecord show", message -> { }));
  }

  @Test
  void chargeShowsItsDamageInTheTierColourWithAHeartUntilReleased() throws Exception {
    String printed = play(SPEAR + "release\n");
    // 19.5 falls between 10 and 20, which is tier 1, so the colour is that tier's colour.
    assertTrue(printed.contains("text 19.5 colour FF55FF55"), printed);
    assertTrue(printed.contains("sprite minecraft:hud/heart/half"), printed);
    // The frame after release printed nothing, so the readout disappears once the spear is no
    // longer in use.
    assertTrue(printed.endsWith("> release\n"), printed);
  }

  @Test
  void strikeShowsTheLastChargeInBoldRedOverANewCharge() throws Exception {
    // The second charge is 40 damage with multiplier 0, tier 4. The hit comes first, so the strike
    // banner must still show 19.5.
    String printed = play(SPEAR + "hit\nuse 40 0 0 0 0 0 0 1\n");
    // Keeps only the frame drawn after the last input line.
    String lastFrame = printed.substring(printed.lastIndexOf("> "));
    assertTrue(lastFrame.contains("text 19.5 BOLD colour FFFF4040"), printed);
    assertFalse(lastFrame.contains("40.0"), printed);
  }

  @Test
  void strikeLongAfterTheLastChargeIsIgnored() throws Exception {
    // wait really sleeps, so this test takes at least 1.6 seconds. The hit lands 32 ticks after
    // the release.
    String printed = play(SPEAR + "release\nwait 1600\nhit\n");
    assertFalse(printed.contains("BOLD"), printed);
    assertFalse(printed.contains("sound"), printed);
    // A strike before any charge at all is ignored too; a new layer has never seen one.
    LocalPlayer player = new LocalPlayer();
    // With partial tick 0.5, this reads as 0.5, a fresh hit, although the player holds no item.
    player.ticksSinceKineticHit = 0;
    Minecraft.getInstance().player = player;
    new ChargeDamageLayer().render(new GuiGraphicsExtractor(320, 240), runsNormally -> 0.5F);
    assertFalse(HitFlash.isActive(System.currentTimeMillis()));
  }

  @Test
  void recordStrikeIsSavedWithTheTotemSoundAndAGoldBanner() throws Exception {
    String printed = play(SPEAR + "hit\n");
    assertTrue(printed.contains("sound minecraft:item.totem.use"), printed);
    assertTrue(printed.contains("text New record: 19.5 BOLD colour FFFFD24A"), printed);
    // Stored with the same one-decimal format as the banner.
    assertEquals("19.5", recordFile());
  }

  @Test
  void showAnswersTheBestCharge() throws Exception {
    // Submitted at the present wall-clock time, so the session's frames come right after the
    // record.
    PersonalRecord.submit(19.5F, System.currentTimeMillis());
    assertTrue(play("/spearrecord show\n").contains("chat Best spear charge: 19.5"));
  }

  @Test
  void resetClearsTheRecordItsFileAndTheBanner() throws Exception {
    PersonalRecord.submit(19.5F, System.currentTimeMillis());
    String printed = play("/spearrecord reset\n/spearrecord show\n");
    assertTrue(printed.contains("chat Spear damage record reset."), printed);
    assertTrue(printed.contains("chat Best spear charge: 0.0"), printed);
    // None of the frames drawn after the reset may show the banner from that submit.
    assertFalse(printed.contains("New record"), printed);
    assertEquals("0.0", recordFile());
  }
}
