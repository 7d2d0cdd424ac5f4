// Stand-in for Minecraft's chat colours.
package net.minecraft;

public enum ChatFormatting {
    GOLD(0xFFAA00), AQUA(0x55FFFF), WHITE(0xFFFFFF);

    public final int rgb;

    ChatFormatting(int rgb) {
        this.rgb = rgb;
    }
}
