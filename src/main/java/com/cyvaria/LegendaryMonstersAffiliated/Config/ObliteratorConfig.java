/*
 * Builds the NeoForge common config spec for the add-on and exposes live value handles through
 * COMMON. A static block runs the builder once, creating the Common handles and the ModConfigSpec
 * together. Common's constructor defines two sections: obliterator_config holds the Annihilation
 * percent and the feature toggles, and dps_cap holds a cap and a recovery divider for each of
 * three bosses. Callers read values through each handle's get(), and
 * getAnnihilationDamageReductionMultiplierPerLevel turns the stored percent into a damage
 * multiplier.
 */
package com.cyvaria.LegendaryMonstersAffiliated.Config;

import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class ObliteratorConfig {

    /**
     * Filled together with COMMON_SPEC in the static block, so these handles belong to that spec
     * and hold values only through it.
     */
    public static final Common COMMON;
    public static final ModConfigSpec COMMON_SPEC;

    static {
        // configure passes the builder to the Common constructor, then builds the spec from
        // everything that constructor defined, and returns both as a pair.
        Pair<Common, ModConfigSpec> specPair = new ModConfigSpec.Builder().configure(Common::new);
        COMMON = specPair.getLeft();
        COMMON_SPEC = specPair.getRight();
    }

    public static class Common {
        /**
         * Stored as a whole percent between 0 and 100 with default 20, and later converted to a
         * multiplier.
         */
        public final ModConfigSpec.IntValue annihilationDamageReductionPercentPerLevel;
        public final ModConfigSpec.BooleanValue disableBossDynamicDamageReduction;
        public final ModConfigSpec.BooleanValue enableArmBlockFix;
        public final ModConfigSpec.BooleanValue enableParryFix;
        public final ModConfigSpec.BooleanValue enablePhase2ArmorToughness;

        // DPS 上限配置——设为 0 时关闭该模组的 DPS 上限功能
        public final ModConfigSpec.DoubleValue obliteratorDpsCap;
        /**
         * Each divider has a lower bound of 1, so the per-tick recovery cap / divider never
         * divides by zero; with the defaults 13 and 20 the Obliterator recovers 0.65 per tick.
         */
        public final ModConfigSpec.DoubleValue obliteratorDpsDivider;
        public final ModConfigSpec.DoubleValue paladinDpsCap;
        public final ModConfigSpec.DoubleValue paladinDpsDivider;
        public final ModConfigSpec.DoubleValue cloudGolemDpsCap;
        public final ModConfigSpec.DoubleValue cloudGolemDpsDivider;

        /**
         * Called by configure in the static block; each define call must sit between the matching
         * push and pop so that its key lands in the intended section.
         */
        Common(ModConfigSpec.Builder builder) {
            builder.comment("Annihilation Affiliated Config / 湮灭构造体附属内容配置").push("obliterator_config");

            this.annihilationDamageReductionPercentPerLevel = builder
                    .comment(
                            "湮灭效果每级降低持有者造成的伤害百分比（整数）。例如 20 = 每级降低 20%。",
                            "Damage reduction percent per level of Annihilation effect. e.g. 20 = 20% per level."
                    )
                    .defineInRange("annihilationDamageReductionPercentPerLevel", 20, 0, 100);

            this.disableBossDynamicDamageReduction = builder
                    .comment(
                            "禁用 Legendary Monsters 三个 Boss 的内置动态减伤系统。",
                            "设为 true 后 damageReductionSystem / damageAdaptationSystem / adaptationFactor 强制返回关闭。",
                            "默认: true",
                            "",
                            "Disable Legendary Monsters boss dynamic damage reduction.",
                            "Set to true to force damageReductionSystem / damageAdaptationSystem / adaptationFactor to return disabled.",
                            "Default: true"
                    )
                    .define("disableBossDynamicDamageReduction", true);

            // ===== 功能开关 =====

            this.enableArmBlockFix = builder
                    .comment(
                            "启用 Arm Block 格挡技能阶段放宽修复。",
                            "受击触发 canArmBlock() 放宽至阶段 >= 1，新增阶段 1-2 的 AI 主动格挡。",
                            "关闭后恢复原版（阶段 >= 3）。默认: true",
                            "",
                            "Enable Arm Block skill in phases 1-2 (originally phase 3+).",
                            "Also fixes reactive canArmBlock() to accept phase >= 1.",
                            "Default: true"
                    )
                    .define("enableArmBlockFix", true);

            this.enableParryFix = builder
                    .comment(
                            "启用 Parry 招架技能使用条件修复。",
                            "阶段 >= 3 即可招架（原版 >= 4），概率 25%。",
                            "关闭后恢复原版。默认: true",
                            "",
                            "Enable Parry skill from phase 3+ with 90% probability.",
                            "Originally phase 4+ with 25% chance. Default: true"
                    )
                    .define("enableParryFix", true);

            this.enablePhase2ArmorToughness = builder
                    .comment(
                            "启用湮灭构造体二/三阶段 +2 护甲韧性。默认: true",
                            "",
                            "Enable +2 armor toughness in phase 2+. Default: true"
                    )
                    .define("enablePhase2ArmorToughness", true);

            // Closes obliterator_config before dps_cap is opened; without it the DPS keys would
            // nest inside the first section.
            builder.pop();

            // ===== DPS 控制配置 =====
            builder.comment("DPS Damage Bucket Config / DPS 伤害银行配置").push("dps_cap");

            // Caps accept values from 0 up to 100000, and the defaults differ per boss: 13, 14 and
            // 12.
            this.obliteratorDpsCap = builder
                    .comment(
                            "湮灭构造体每秒最大承受伤害。0 = 关闭。默认: 13",
                            "The Obliterator max DPS. 0 = disabled. Default: 13"
                    )
                    .defineInRange("obliteratorDpsCap", 13.0, 0.0, 100000.0);

            this.obliteratorDpsDivider = builder
                    .comment(
                            "湮灭构造体 DPS 恢复除数。每 tick 恢复 = dpsCap / divider。",
                            "The Obliterator DPS recovery divider. Per-tick recovery = dpsCap / divider."
                    )
                    .defineInRange("obliteratorDpsDivider", 20.0, 1.0, 1000.0);

            this.paladinDpsCap = builder
                    .comment(
                            "附身圣骑士每秒最大承受伤害。0 = 关闭。默认: 14",
                            "Possessed Paladin max DPS. 0 = disabled. Default: 14"
                    )
                    .defineInRange("paladinDpsCap", 14.0, 0.0, 100000.0);

            this.paladinDpsDivider = builder
                    .comment(
                            "附身圣骑士 DPS 恢复除数。",
                            "Possessed Paladin DPS recovery divider."
                    )
                    .defineInRange("paladinDpsDivider", 20.0, 1.0, 1000.0);

            this.cloudGolemDpsCap = builder
                    .comment(
                            "云巨像每秒最大承受伤害。0 = 关闭。默认: 12",
                            "Cloud Golem max DPS. 0 = disabled. Default: 12"
                    )
                    .defineInRange("cloudGolemDpsCap", 12.0, 0.0, 100000.0);

            this.cloudGolemDpsDivider = builder
                    .comment(
                            "云巨像 DPS 恢复除数。",
                            "Cloud Golem DPS recovery divider."
                    )
                    .defineInRange("cloudGolemDpsDivider", 20.0, 1.0, 1000.0);

            // Leaves the builder with no open section when configure goes on to build the spec.
            builder.pop();
        }
    }

    /**
     * 获取湮灭效果的伤害降低乘数。
     */
    public static float getAnnihilationDamageReductionMultiplierPerLevel() {
        int percent = COMMON.annihilationDamageReductionPercentPerLevel.get();
        // Float division keeps the fraction: 20 gives 1 - 0.2 = 0.8, 100 gives 0, and 0 gives 1.0;
        // integer division by 100 would yield 0 for any percent below 100.
        return 1.0F - (percent / 100.0F);
    }
}
