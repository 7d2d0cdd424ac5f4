// Stand-in for Pixelmon's Poké chest types.
package com.pixelmonmod.pixelmon.blocks.enums;

public enum EnumPokeChestType {
    POKEBALL, ULTRABALL, MASTERBALL
}
