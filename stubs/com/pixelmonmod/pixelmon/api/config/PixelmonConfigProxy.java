// Stand-in for Pixelmon's config: the legendary raid event setting, on by default.
package com.pixelmonmod.pixelmon.api.config;

public class PixelmonConfigProxy {
    private static final SpawningLegendary SPAWNING_LEGENDARY = new SpawningLegendary();

    public static SpawningLegendary getSpawningLegendary() {
        return SPAWNING_LEGENDARY;
    }

    public static class SpawningLegendary {
        public boolean doLegendaryRaidEvent = true;

        public boolean isDoLegendaryRaidEvent() {
            return doLegendaryRaidEvent;
        }
    }
}
