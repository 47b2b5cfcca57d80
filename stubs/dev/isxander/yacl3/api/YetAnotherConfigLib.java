// Stand-in for YACL 3's generated config GUI: its options, by name, with their values.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.gui.YACLScreen;
import java.util.Map;
import net.minecraft.class_437;

public class YetAnotherConfigLib {
    private final Map<String, Object> options;

    public YetAnotherConfigLib(Map<String, Object> options) { this.options = options; }

    public YACLScreen generateScreen(class_437 parent) { return new YACLScreen(parent, options); }
}
