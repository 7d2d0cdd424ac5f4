// Stand-in for Minecraft's text style.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(TextColor color, boolean bold) {
    public static final Style EMPTY = new Style(null, false);

    public Style withColor(TextColor color) {
        return new Style(color, bold);
    }

    public Style withColor(ChatFormatting format) {
        return withColor(TextColor.fromRgb(format.rgb));
    }

    /**
     * Null throws here; Minecraft reads null as unset.
     */
    public Style withBold(Boolean bold) {
        return new Style(color, bold);
    }
}
