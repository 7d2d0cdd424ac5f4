// Stand-in for Pixelmon's Pokémon entity.
package com.pixelmonmod.pixelmon.entities.pixelmon;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import java.util.UUID;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class PixelmonEntity extends Entity {
    private final Pokemon pokemon;
    private final boolean boss;
    private final UUID owner;

    public PixelmonEntity(Level level, double x, double y, double z, Pokemon pokemon, boolean boss, UUID owner) {
        super(level, x, y, z);
        this.pokemon = pokemon;
        this.boss = boss;
        this.owner = owner;
    }

    public Pokemon getPokemon() {
        return pokemon;
    }

    public boolean isLegendary() {
        return pokemon.getSpecies().getDefaultForm().getTags().isLegendary();
    }

    public boolean isBossPokemon() {
        return boss;
    }

    public UUID getOwnerUUID() {
        return owner;
    }

    public boolean isTamed() {
        return owner != null;
    }
}
