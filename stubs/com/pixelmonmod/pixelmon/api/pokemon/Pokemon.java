// Stand-in for Pixelmon's Pokémon data. The stand-in host runs no battles.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;

public record Pokemon(Species getSpecies, boolean isShiny) {
    public Object getBattleController() {
        return null;
    }
}
