// Stand-in for Pixelmon's raid data.
package com.pixelmonmod.pixelmon.battles.raids;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

public record RaidData(int getStars, Pokemon getPokemon) {
}
