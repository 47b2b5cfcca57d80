// Stand-in for Minecraft's BlockRenderView: plain, the code only hands it on.
package net.minecraft;

public interface class_1920 {}
