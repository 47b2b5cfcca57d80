// Stand-in for YACL 3's ConfigClassHandler: holds a config instance, loads and saves it, and makes its screen.
package dev.isxander.yacl3.config.v2.api;

import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.config.v2.api.autogen.AutoGen;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.class_2960;

public class ConfigClassHandler<T> {
    private final Class<T> configClass;
    private final ConfigSerializer<T> serializer;
    private T instance;

    private ConfigClassHandler(Class<T> configClass, Function<ConfigClassHandler<T>, ConfigSerializer<T>> serializer) {
        this.configClass = configClass;
        this.instance = newInstance();
        this.serializer = serializer.apply(this);
    }

    public static <T> Builder<T> createBuilder(Class<T> configClass) { return new Builder<>(configClass); }

    public Class<T> configClass() { return configClass; }

    /** A config with the defaults. */
    public T newInstance() {
        try {
            return configClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public T instance() { return instance; }

    public boolean load() {
        instance = serializer.load();
        return true;
    }

    public void save() { serializer.save(instance); }

    /** The @AutoGen fields, with their current values. */
    public YetAnotherConfigLib generateGui() {
        // Unlike YACL, whose generateGui builds categories, options and controllers from the
        // annotations, this stub only maps each @AutoGen field's name to its current value,
        // ignoring the category and any TickBox.
        Map<String, Object> options = new LinkedHashMap<>();
        try {
            for (Field field : configClass.getDeclaredFields()) {
                if (!field.isAnnotationPresent(AutoGen.class)) continue;
                field.setAccessible(true);
                options.put(field.getName(), field.get(instance));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return new YetAnotherConfigLib(options);
    }

    public static class Builder<T> {
        private final Class<T> configClass;
        private Function<ConfigClassHandler<T>, ConfigSerializer<T>> serializer;

        private Builder(Class<T> configClass) { this.configClass = configClass; }

        /** The game names its translation keys with the id; this stand-in has none. */
        public Builder<T> id(class_2960 id) { return this; }

        public Builder<T> serializer(Function<ConfigClassHandler<T>, ConfigSerializer<T>> serializer) {
            this.serializer = serializer;
            return this;
        }

        public ConfigClassHandler<T> build() { return new ConfigClassHandler<>(configClass, serializer); }
    }
}
