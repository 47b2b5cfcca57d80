// Stand-in for Minecraft's SuspiciousStewItem; our mixin (MSuspiciousStewItem) gives it its eating.
package net.minecraft;

public class class_1830 extends class_1792 {
    public class_1830(class_1793 settings) { super(settings); }
}
