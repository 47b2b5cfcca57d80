// Stand-in for Minecraft's Sprite: plain, the code only hands it on.
package net.minecraft;

public class class_1058 {}
