// Stand-in for YACL 3's config screen: plain; it lists its options with their values, over its parent.
package dev.isxander.yacl3.gui;

import java.util.Map;
import net.minecraft.class_437;

public class YACLScreen extends class_437 {
    public final class_437 parent;
    public final Map<String, Object> options;

    public YACLScreen(class_437 parent, Map<String, Object> options) {
        this.parent = parent;
        this.options = options;
    }
}
