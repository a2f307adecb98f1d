package com.velleria.spear_damage_indicator.client;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;

/**
 * The player's best-hit record, kept across sessions in a small file under the
 * game's config directory. Any strike beating it replaces it and starts a gold
 * banner. The record is per install, never reset by death or world change:
 * only the {@code reset} command clears it.
 */
public final class PersonalRecord {
  /** How long the gold "new record" banner stays up after a record is set. */
  public static final long BANNER_MS = 4_000L;

  private static final String FILE_NAME = "spear_damage_indicator_record.txt";

  private static float best;
  private static boolean loaded;
  /** System time the current record was set; {@link Long#MIN_VALUE} = none this session. */
  private static long beatenAtMs = Long.MIN_VALUE;

  private PersonalRecord() {
  }

  /**
   * Considers a strike's {@code damage} for the record. Returns {@code true}
   * (and begins the banner) when it is a new record, having updated and
   * persisted the stored best.
   */
  public static boolean submit(float damage, long nowMs) {
    load();
    // Equal damage does not count, so repeating the best strike raises no banner.
    if (damage <= best) {
      return false;
    }
    best = damage;
    beatenAtMs = nowMs;
    save();
    return true;
  }

  /** The best strike damage recorded on this install. */
  public static float best() {
    load();
    return best;
  }

  /** Clears the record for this install and forgets any banner in progress. */
  public static void reset() {
    // Marking loaded stops a later load from reading the old record back over the reset.
    loaded = true;
    best = 0.0F;
    beatenAtMs = Long.MIN_VALUE;
    save();
  }

  /** Whether the "new record" banner should still be on screen at {@code nowMs}. */
  public static boolean isBannerActive(long nowMs) {
    return beatenAtMs != Long.MIN_VALUE && nowMs - beatenAtMs < BANNER_MS;
  }

  private static Path file() {
    return Minecraft.getInstance().gameDirectory.toPath().resolve("config").resolve(FILE_NAME);
  }

  private static void load() {
    if (loaded) {
      return;
    }
    loaded = true;
    try {
      Path path = file();
      if (Files.exists(path)) {
        // Trimming allows a trailing newline added by hand editing.
        best = Float.parseFloat(Files.readString(path, StandardCharsets.UTF_8).trim());
      }
    } catch (IOException | NumberFormatException ignored) {
      // Also covers an unreadable file, so a corrupt record silently restarts from 0 and is
      // overwritten on the next record.
      best = 0.0F;
    }
  }

  private static void save() {
    try {
      Path path = file();
      Files.createDirectories(path.getParent());
      // Float.toString writes a value parseFloat reads back exactly.
      Files.writeString(path, Float.toString(best), StandardCharsets.UTF_8);
    } catch (IOException ignored) {
      // persisting is best-effort; the in-memory record still holds this session
    }
  }
}
