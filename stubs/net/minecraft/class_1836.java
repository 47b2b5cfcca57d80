// Stand-in for Minecraft's TooltipContext: plain, the code only hands it on.
package net.minecraft;

public interface class_1836 {}
