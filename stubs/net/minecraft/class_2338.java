// Stand-in for Minecraft's BlockPos: plain, the code only hands it on.
package net.minecraft;

public class class_2338 {}
