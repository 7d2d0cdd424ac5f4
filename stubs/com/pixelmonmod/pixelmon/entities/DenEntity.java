// Stand-in for Pixelmon's raid den. Pixelmon's own announcement text is not rebuilt.
package com.pixelmonmod.pixelmon.entities;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.battles.raids.RaidData;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

public class DenEntity extends Entity {
    private final RaidData raid;

    public DenEntity(Level level, double x, double y, double z, RaidData raid) {
        super(level, x, y, z);
        this.raid = raid;
    }

    public RaidData getServerData() {
        return raid;
    }

    public void announce(DenEntity den, Species species, Holder<Biome> biome) {
    }
}
