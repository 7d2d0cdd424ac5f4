/*
 * Declares the mod's NeoForge config spec in three sections: toggles for shiny, legendary, boss,
 * Zygarde, master chest and den notifications, plus the notification range. The static block
 * builds the spec and its Config holder in one pass. The reload handler pushes the new range into
 * SpawnNotifier, while the feature code shown reads its toggles through get() at each check.
 */
package com.dalvanix.spawn;

import java.nio.file.Path;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class SpawnNotifierConfig {
    public static final ModConfigSpec SPEC;
    public static final Config CONFIG;

    static {
        // configure runs the Config constructor against a fresh builder and returns that instance
        // paired with the finished spec. This binds CONFIG's value handles to SPEC.
        final Pair<Config, ModConfigSpec> specPair = new ModConfigSpec.Builder().configure(Config::new);
        SPEC = specPair.getRight();
        CONFIG = specPair.getLeft();
    }

    public static void loadConfig(Path config) {
    }

    public static class Config {
        public final ModConfigSpec.BooleanValue enableShinyNotifications;
        public final ModConfigSpec.BooleanValue enableLegendaryNotifications;
        public final ModConfigSpec.BooleanValue enableBossNotifications;
        public final ModConfigSpec.IntValue notificationRange;
        public final ModConfigSpec.BooleanValue enableZygardeNotifications;
        public final ModConfigSpec.BooleanValue enableMasterChestNotifications;
        public final ModConfigSpec.BooleanValue enableDenNotifications;

        /**
         * Each push opens a named section and the matching pop closes it. An unbalanced pair would
         * nest the later entries under the wrong section.
         */
        Config(ModConfigSpec.Builder builder) {
            builder.push("宝可梦通知设置");
            enableShinyNotifications = builder
                    .comment("是否开启闪光宝可梦生成通知")
                    .translation("spawnnotifier.config.enableShiny")
                    .define("enableShinyNotifications", true);

            enableLegendaryNotifications = builder
                    .comment("是否开启传说宝可梦生成通知")
                    .translation("spawnnotifier.config.enableLegendary")
                    .define("enableLegendaryNotifications", true);

            enableBossNotifications = builder
                    .comment("是否开启BOSS宝可梦生成通知")
                    .translation("spawnnotifier.config.enableBoss")
                    .define("enableBossNotifications", true);
            builder.pop();
            builder.push("探测距离设置");
            // Accepts 10 to 500 blocks, with a default of 120. At 500 the squared limit used by
            // the range checks is 250000, which fits comfortably in an int.
            notificationRange = builder
                    .comment("通知探测距离（格），默认120格")
                    .translation("spawnnotifier.config.notificationRange")
                    .defineInRange( "notificationRange", 120, 10,500);
            builder.pop();
            builder.push("特殊事件通知设置");

            enableZygardeNotifications = builder
                    .comment("是否开启基格尔德细胞/核心生成通知")
                    .translation("spawnnotifier.config.enableZygarde")
                    .define("enableZygardeNotifications", true);

            enableMasterChestNotifications = builder
                    .comment("是否开启大师球奖励箱通知")
                    .translation("spawnnotifier.config.enableMasterChest")
                    .define("enableMasterChestNotifications", true);

            enableDenNotifications = builder
                    .comment("是否开启传说巢穴生成通知")
                    .translation("spawnnotifier.config.enableDen")
                    .define("enableDenNotifications", true);
            builder.pop();
        }

    }

    @SubscribeEvent
    public static void onConfigReload(final ModConfigEvent.Reloading event) {
        // The identity check on SPEC means a reload event carrying any other config leaves the
        // cached range untouched.
        if (event.getConfig().getSpec() == SPEC) {
            SpawnNotifier.initConfig();

        }
    }

}
