// Stand-in for Minecraft's Screen: plain, the code only hands it on.
package net.minecraft;

public class class_437 {}
