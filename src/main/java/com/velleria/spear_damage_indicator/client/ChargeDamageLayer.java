package com.velleria.spear_damage_indicator.client;

import net.minecraft.ChatFormatting;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.component.KineticWeapon;

/** The heads-up display of the charge damage, strikes and the record banner. */
public final class ChargeDamageLayer {
  /** Strike-damage colour, and the record banner's gold. */
  private static final int HIT_RED = 0xFFFF4040;
  private static final int RECORD_GOLD = 0xFFFFD24A;

  /** The number sits below the centre; the celebration banner floats above it. */
  private static final int Y_OFFSET = 12;
  private static final int RECORD_Y_OFFSET = -24;
  /** Strikes are drawn at least this big, however far their zoom has run. */
  private static final float HIT_HOLD_SCALE = 1.3F;
  private static final float BANNER_SCALE = 1.5F;

  /** Vanilla's heart sprites: the empty container and a half heart drawn over it. */
  private static final Identifier HEART_CONTAINER = Identifier.withDefaultNamespace("hud/heart/container");
  private static final Identifier HALF_HEART = Identifier.withDefaultNamespace("hud/heart/half");
  private static final int HEART_SIZE = 9;
  private static final int HEART_GAP = 2;
  /** How long after the freshest charge sample a strike may still be attributed to it. */
  private static final long CHARGE_GRACE_MS = 1_500L;

  private final HitDetector detector = new HitDetector();
  private float lastChargingValue;
  /** System time of the freshest charge sample; {@link Long#MIN_VALUE} = never charged. */
  private long lastChargingAtMs = Long.MIN_VALUE;
  /** Index of the tier last painted, and when it began; {@code -1} = not yet charging. */
  private int lastTier = -1;
  private long tierChangedAtMs = Long.MIN_VALUE;

  public void render(GuiGraphicsExtractor graphics, DeltaTracker delta) {
    Minecraft minecraft = Minecraft.getInstance();
    LocalPlayer player = minecraft.player;
    if (player == null) {
      return;
    }
    long now = System.currentTimeMillis();
    KineticWeapon kinetic = ChargeDamage.chargingWeapon(player);
    if (kinetic != null) {
      // Sampled every frame while charging, so a strike uses the last value seen before the use
      // ended.
      lastChargingValue = ChargeDamage.total(player, kinetic);
      lastChargingAtMs = now;
      trackTier(lastChargingValue, now);
    } else {
      // The next charge starts without a tier zoom.
      lastTier = -1;
    }

    detectHit(player, delta, now, minecraft);

    // A strike outranks the charging readout until it expires, even while a new charge is running.
    if (HitFlash.isActive(now)) {
      // Strikes pop a touch larger than a charging readout, and stay red.
      float scale = Math.max(HitFlash.scale(now), HIT_HOLD_SCALE);
      drawDamage(graphics, minecraft, HitFlash.value(), HIT_RED, scale, HitFlash.shakeX(now), HitFlash.shakeY(now), true);
    } else if (kinetic != null) {
      drawDamage(graphics, minecraft, lastChargingValue, ChargeMath.tierColour(lastChargingValue),
        ChargeMath.tierZoom(now - tierChangedAtMs), 0.0F, 0.0F, false);
    }

    if (PersonalRecord.isBannerActive(now)) {
      drawBanner(graphics, minecraft, "New record: " + Numbers.format(PersonalRecord.best()));
    }
  }

  /** Captures the instant a visual tier begins so its reaction zoom can run. */
  private void trackTier(float value, long now) {
    int tier = ChargeMath.tier(value);
    if (tier != lastTier) {
      // The first tier of a charge gets no pulse; only crossings during the charge start one.
      if (lastTier != -1) {
        tierChangedAtMs = now;
      }
      lastTier = tier;
    }
  }

  /** Feeds the vanilla hit feedback counter into the detector and records any strike. */
  private void detectHit(LocalPlayer player, DeltaTracker delta, long now, Minecraft minecraft) {
    // Must run every frame, charging or not, so the detector sees the reading rise and fall
    // continuously.
    float ticks = player.getTicksSinceLastKineticHitFeedback(delta.getGameTimeDeltaPartialTick(false));
    if (!detector.landed(ticks)) {
      return;
    }
    // Ignore a strike with no charge yet, or whose charge already finished or cancelled long ago;
    // the sentinel check stops now - Long.MIN_VALUE overflowing into a negative that would pass.
    if (lastChargingAtMs == Long.MIN_VALUE || now - lastChargingAtMs > CHARGE_GRACE_MS) {
      return;
    }
    HitFlash.hit(lastChargingValue, now);
    // The sound plays only when the record is beaten, not on every strike.
    if (PersonalRecord.submit(lastChargingValue, now)) {
      minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.TOTEM_USE, 1.0F));
    }
  }

  private void drawDamage(GuiGraphicsExtractor graphics, Minecraft minecraft, float value,
                          int color, float scale, float shakeX, float shakeY, boolean bold) {
    String text = Numbers.format(value);
    Component label = bold ? Component.literal(text).withStyle(ChatFormatting.BOLD) : Component.literal(text);
    int textWidth = minecraft.font.width(label);
    // Example: text 20 px wide gives a 31 px block, text starting at -15 and heart at 6.
    int blockWidth = textWidth + HEART_GAP + HEART_SIZE;
    int centerX = graphics.guiWidth() / 2;
    int centerY = graphics.guiHeight() / 2 + Y_OFFSET;

    // Push and pop bracket the translate and scale so they do not leak into later HUD elements.
    graphics.pose().pushMatrix();
    graphics.pose().translate(centerX + shakeX, centerY + shakeY);
    graphics.pose().scale(scale, scale);
    // The block is centred on the origin: text on the left, heart flush right.
    graphics.text(minecraft.font, label, -blockWidth / 2, 0, color);
    int heartX = blockWidth / 2 - HEART_SIZE;
    int heartY = (minecraft.font.lineHeight - HEART_SIZE) / 2 - 1; // icons sit one px higher than text
    // The empty container goes beneath the half heart.
    graphics.blitSprite(RenderPipelines.GUI_TEXTURED, HEART_CONTAINER, heartX, heartY, HEART_SIZE, HEART_SIZE);
    graphics.blitSprite(RenderPipelines.GUI_TEXTURED, HALF_HEART, heartX, heartY, HEART_SIZE, HEART_SIZE);
    graphics.pose().popMatrix();
  }

  private void drawBanner(GuiGraphicsExtractor graphics, Minecraft minecraft, String text) {
    Component label = Component.literal(text).withStyle(ChatFormatting.BOLD);
    graphics.pose().pushMatrix();
    graphics.pose().translate(graphics.guiWidth() / 2.0F, graphics.guiHeight() / 2.0F + RECORD_Y_OFFSET);
    graphics.pose().scale(BANNER_SCALE, BANNER_SCALE);
    graphics.centeredText(minecraft.font, label, 0, 0, RECORD_GOLD);
    graphics.pose().popMatrix();
  }
}
