/*
 * Defines the mod's common config spec in four sections: boss tweaks, per-boss damage-per-second
 * limits, Soul Great Sword tuning and The Tesseract tuning. The static initializer runs the
 * Builder once, and that call constructs Common, which defines every key on the builder. It then
 * hands back both that Common instance and the finished spec. The handlers read values through
 * COMMON at event time. COMMON_SPEC is registered with the mod container so the file is loaded
 * into those values. A helper turns the per-level Annihilation percent into a multiplier.
 */
package com.cyvaria.LegendaryMonstersAffiliated.Config;

import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class LegendaryMonstersAffiliatedConfig {
    public static final Common COMMON;
    public static final ModConfigSpec COMMON_SPEC;

    static {
        // configure passes the builder to the Common constructor first and builds the spec only
        // afterwards, so every value defined in the constructor ends up in COMMON_SPEC; defining a
        // value outside that constructor would leave it out of the spec.
        Pair<Common, ModConfigSpec> specPair = new ModConfigSpec.Builder().configure(Common::new);
        COMMON = specPair.getLeft();
        COMMON_SPEC = specPair.getRight();
    }

    public static class Common {
        /**
         * Each field is a handle whose get() returns the currently loaded value, so callers read
         * it at use time rather than caching it.
         */
        public final ModConfigSpec.IntValue annihilationDamageReductionPercentPerLevel;
        public final ModConfigSpec.BooleanValue disableBossDynamicDamageReduction;
        public final ModConfigSpec.BooleanValue enableArmBlockFix;
        public final ModConfigSpec.BooleanValue enableParryFix;
        public final ModConfigSpec.BooleanValue enablePhase2ArmorToughness;
        public final ModConfigSpec.BooleanValue enableSourcelessDamageImmunity;
        public final ModConfigSpec.BooleanValue annihilationBlocksEnderPearl;

        public final ModConfigSpec.DoubleValue obliteratorDpsCap;
        public final ModConfigSpec.DoubleValue obliteratorDpsDivider;
        public final ModConfigSpec.DoubleValue paladinDpsCap;
        public final ModConfigSpec.DoubleValue paladinDpsDivider;
        public final ModConfigSpec.DoubleValue cloudGolemDpsCap;
        public final ModConfigSpec.DoubleValue cloudGolemDpsDivider;

        // Soul Great Sword configs
        public final ModConfigSpec.IntValue parryWindowTicks;
        public final ModConfigSpec.IntValue parrySuccessCooldownTicks;
        public final ModConfigSpec.IntValue parryFailureCooldownTicks;
        public final ModConfigSpec.IntValue daggerCooldownTicks;
        public final ModConfigSpec.IntValue daggerTraceDistance;

        // The Tesseract configs
        public final ModConfigSpec.BooleanValue tesseractBypassArmor;
        public final ModConfigSpec.DoubleValue tesseractPortalMaxHealthBonus;

        /**
         * Every push opens a named section and must be matched by a pop before the next push,
         * otherwise later keys nest under the previous section and their paths in the file change.
         */
        Common(ModConfigSpec.Builder builder) {
            builder.comment("Annihilation Affiliated Config").push("obliterator_config");

            // The 0–100 range keeps the percent a valid share, so the derived per-level multiplier
            // in getAnnihilationDamageReductionMultiplierPerLevel stays between 0 and 1.
            annihilationDamageReductionPercentPerLevel = builder
                    .comment("Damage reduction percent per level of Annihilation effect. e.g. 20 = 20% per level.")
                    .defineInRange("annihilationDamageReductionPercentPerLevel", 20, 0, 100);

            disableBossDynamicDamageReduction = builder
                    .comment("Disable Legendary Monsters boss dynamic damage reduction. Default: true")
                    .define("disableBossDynamicDamageReduction", true);

            enableArmBlockFix = builder
                    .comment("Enable Arm Block skill in phases 1-2. Default: true")
                    .define("enableArmBlockFix", true);

            enableParryFix = builder
                    .comment("Enable Parry skill from phase 3+. Default: true")
                    .define("enableParryFix", true);

            enablePhase2ArmorToughness = builder
                    .comment("Enable +2 armor toughness in phase 2+. Default: true")
                    .define("enablePhase2ArmorToughness", true);

            enableSourcelessDamageImmunity = builder
                    .comment("Bosses immune to sourceless damage (fall, suffocation, etc). Default: true")
                    .define("enableSourcelessDamageImmunity", true);

            annihilationBlocksEnderPearl = builder
                    .comment("Annihilation effect blocks Ender Pearl teleportation. Default: true")
                    .define("annihilationBlocksEnderPearl", true);

            builder.pop();

            builder.comment("DPS Damage Bucket Config").push("dps_cap");

            // The caps allow 0 up to 100000, while each paired divider is held at 1.0 or above.
            obliteratorDpsCap = builder
                    .comment("The Obliterator max DPS. 0 = disabled. Default: 13")
                    .defineInRange("obliteratorDpsCap", 13.0, 0.0, 100000.0);
            obliteratorDpsDivider = builder
                    .comment("The Obliterator DPS recovery divider.")
                    .defineInRange("obliteratorDpsDivider", 20.0, 1.0, 1000.0);

            paladinDpsCap = builder
                    .comment("Possessed Paladin max DPS. 0 = disabled. Default: 14")
                    .defineInRange("paladinDpsCap", 14.0, 0.0, 100000.0);
            paladinDpsDivider = builder
                    .comment("Possessed Paladin DPS recovery divider.")
                    .defineInRange("paladinDpsDivider", 20.0, 1.0, 1000.0);

            cloudGolemDpsCap = builder
                    .comment("Cloud Golem max DPS. 0 = disabled. Default: 12")
                    .defineInRange("cloudGolemDpsCap", 12.0, 0.0, 100000.0);
            cloudGolemDpsDivider = builder
                    .comment("Cloud Golem DPS recovery divider.")
                    .defineInRange("cloudGolemDpsDivider", 20.0, 1.0, 1000.0);

            builder.pop();

            builder.comment("Soul Great Sword Enhancement Config").push("soul_great_sword");

            // Soul Great Sword timings are counted in game ticks; at 20 ticks per second, the
            // default of 10 is half a second.
            parryWindowTicks = builder
                    .comment("Parry window duration in ticks. Vanilla: 3. Default: 10")
                    .defineInRange("parryWindowTicks", 10, 1, 60);

            parrySuccessCooldownTicks = builder
                    .comment("Parry success cooldown in ticks. Vanilla: 70. Default: 20")
                    .defineInRange("parrySuccessCooldownTicks", 20, 0, 200);

            parryFailureCooldownTicks = builder
                    .comment("Parry failure cooldown in ticks. Vanilla: 20. Default: 40")
                    .defineInRange("parryFailureCooldownTicks", 40, 0, 200);

            daggerCooldownTicks = builder
                    .comment("Phantom dagger skill cooldown in ticks. Vanilla: 120. Default: 120")
                    .defineInRange("daggerCooldownTicks", 80, 0, 600);

            // The lower bound of 15 means the trace distance can only be raised from that floor,
            // never shortened below it.
            daggerTraceDistance = builder
                    .comment("Phantom dagger trace distance in blocks. Vanilla: 15. Default: 30")
                    .defineInRange("daggerTraceDistance", 30, 15, 64);

            builder.pop();

            builder.comment("The Tesseract Enhancement Config").push("tesseract");

            // The file key is "bypassArmor" inside the "tesseract" section, not the field name.
            // Renaming the field keeps existing files working, but changing the string orphans
            // values already saved.
            tesseractBypassArmor = builder
                    .comment("Damage from The Tesseract bypasses armor. Default: true")
                    .define("bypassArmor", true);

            // The value is a fraction of max health, not a percent: 0.05 on a target with 200 max
            // health gives 10.
            tesseractPortalMaxHealthBonus = builder
                    .comment("Bonus portal damage as percentage of target max HP. e.g. 0.05 = 5%. Default: 0.05")
                    .defineInRange("portalMaxHealthBonus", 0.05, 0.0, 1.0);

            builder.pop();
        }
    }

    /**
     * Converts the configured percent into a damage multiplier for one level, for example 20
     * becomes 1.0 − 0.20 = 0.8 and 100 becomes 0. Dividing by 100.0f keeps float arithmetic;
     * integer division would round every value below 100 to 0.
     */
    public static float getAnnihilationDamageReductionMultiplierPerLevel() {
        int percent = COMMON.annihilationDamageReductionPercentPerLevel.get();
        return 1.0f - (percent / 100.0f);
    }
}
