// Stand-in for Pixelmon's block registry: the Zygarde cell and core.
package com.pixelmonmod.pixelmon.init.registry;

import net.minecraft.core.Holder;
import net.minecraft.world.level.block.Block;

public class BlockRegistration {
    public static final Holder<Block> ZYGARDE_CELL = new Holder<>(new Block());
    public static final Holder<Block> ZYGARDE_CORE = new Holder<>(new Block());
}
