/*
 * Checks the rules the sessions depend on, one call at a time without a session: ChargeMath's
 * projection, bonus, zoom and tier functions, Numbers.format under a foreign default locale,
 * HitDetector's reading sequence, ChargeDamage's enchantment order, and PersonalRecord's
 * comparison and file read-back. The enchantment test builds the spear and player by hand. The
 * record test clears a private static flag by reflection so the record is read from disk again.
 */
package com.velleria.spear_damage_indicator.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.KineticWeapon;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

/** The rules the jobs rest on: the charge maths, hit detection, enchantment bonus and the record. */
class RulesTest {
  @Test
  void gazeProjectionIsClampedAtZeroAndTheBonusFloored() {
    // Moving at -0.5 along the look direction gives a negative dot product, which clamps to 0.
    assertEquals(0.0D, ChargeMath.projectedSpeed(0, 0, -0.5, 0, 0, 1));
    // Dot product 0.79, times 10 gives 7.9, floored to 7.
    assertEquals(7, ChargeMath.kineticBonus(ChargeMath.projectedSpeed(0.3, 0, 0.79, 0, 0, 1), 10.0F));
  }

  @Test
  void zoomsRiseToTheirPeakMidwayAndRestOutOfRange() {
    assertEquals(1.0F, ChargeMath.zoomScale(0));
    // A tolerance is needed because the scale is float arithmetic.
    assertEquals(2.4F, ChargeMath.zoomScale(110), 1e-5F);
    assertEquals(1.0F, ChargeMath.zoomScale(ChargeMath.ZOOM_MS));
    // Negative elapsed time counts as out of range and gives the neutral scale 1.
    assertEquals(1.0F, ChargeMath.zoomScale(-1));
    assertEquals(1.0F, ChargeMath.tierZoom(0));
    assertEquals(1.18F, ChargeMath.tierZoom(60), 1e-5F);
    assertEquals(1.0F, ChargeMath.tierZoom(ChargeMath.TIER_ZOOM_MS));
    assertEquals(1.0F, ChargeMath.tierZoom(-1));
  }

  @Test
  void tiersStepEveryTenAndCapAtRed() {
    assertEquals(0, ChargeMath.tier(9.9F));
    // Exactly 10 already reaches tier 1. The thresholds are inclusive.
    assertEquals(1, ChargeMath.tier(10.0F));
    assertEquals(4, ChargeMath.tier(40.0F));
    // 95.0 lies far beyond 40, the tier-4 case, so this checks the capped colour.
    assertEquals(0xFFFF5555, ChargeMath.tierColour(95.0F));
  }

  @Test
  void damageIsFormattedWithADotWhateverTheLocale() {
    Locale before = Locale.getDefault();
    // The German locale writes a comma as the decimal separator.
    Locale.setDefault(Locale.GERMANY);
    try {
      assertEquals("9.0", Numbers.format(9.0F));
    } finally {
      // Restored in finally so later tests in the same JVM keep the original default.
      Locale.setDefault(before);
    }
  }

  @Test
  void hitDetectorFiresOnFreshDropsOnly() {
    // The results depend on earlier readings, so the sequence below must stay in this order.
    HitDetector detector = new HitDetector();
    assertFalse(detector.landed(45.0F), "too old to be a hit");
    assertFalse(detector.landed(0.0F));
    assertTrue(detector.landed(0.5F), "first recent reading");
    assertFalse(detector.landed(2.5F));
    // 2.5 to 2.1 drops only 0.4, too little to count.
    assertFalse(detector.landed(2.1F), "drop within the margin");
    // 2.1 to 0.5 drops 1.6, which counts.
    assertTrue(detector.landed(0.5F));
    assertFalse(detector.landed(0.0F));
    // 3.0 counts even though 0.5 came two readings earlier, because the 0 in between reset the
    // comparison.
    assertTrue(detector.landed(3.0F), "a zero reading forgets the lower one before it");
  }

  @Test
  void enchantmentsApplyInTurnAndSkipThoseWithRequirements() {
    // LinkedHashMap keeps insertion order, which fixes the order the effects apply in.
    Map<Holder<Enchantment>, Integer> levels = new LinkedHashMap<>();
    levels.put(Main.damageEnchantment((level, random, value) -> value + level, Optional.empty()), 2);
    levels.put(Main.damageEnchantment((level, random, value) -> value * 2, Optional.empty()), 1);
    // The requirement makes this +100 effect expected to be skipped.
    levels.put(Main.damageEnchantment((level, random, value) -> value + 100, Optional.of("undead target")), 1);
    ItemStack spear = new ItemStack();
    spear.set(DataComponents.KINETIC_WEAPON, new KineticWeapon(10.0F));
    spear.set(DataComponents.ENCHANTMENTS, new ItemEnchantments(levels));
    LocalPlayer player = new LocalPlayer();
    // Movement stays at its zero default, so the multiplier of 10 adds no kinetic bonus.
    player.attributes.put(Attributes.ATTACK_DAMAGE, 5.0D);
    // chargingWeapon finds the spear only through the item in use.
    player.useItem = spear;
    // (5 + 2) * 2 = 14: the doubling also scales the earlier +2.
    assertEquals(14.0F, ChargeDamage.total(player, ChargeDamage.chargingWeapon(player)));
  }

  @Test
  void recordTakesOnlyHigherStrikesAndIsReadBackFromItsFile(@TempDir Path gameDir) throws Exception {
    Minecraft.getInstance().gameDirectory = gameDir.toFile();
    PersonalRecord.reset();
    assertTrue(PersonalRecord.submit(19.5F, 0L));
    // Only a strictly higher strike replaces the record.
    assertFalse(PersonalRecord.submit(19.5F, 0L), "an equal strike is no record");
    forgetLoadedRecord();
    assertEquals(19.5F, PersonalRecord.best());
    // Files.writeString creates no parent folders, so this depends on the earlier submit having
    // created config.
    Files.writeString(gameDir.resolve("config/spear_damage_indicator_record.txt"), "not a number");
    forgetLoadedRecord();
    // Unreadable content reads back as 0.
    assertEquals(0.0F, PersonalRecord.best());
  }

  /** As on the next start: the record is read from its file again. */
  private static void forgetLoadedRecord() throws Exception {
    Field loaded = PersonalRecord.class.getDeclaredField("loaded");
    loaded.setAccessible(true);
    // A null receiver is required because the field is static.
    loaded.setBoolean(null, false);
  }
}
