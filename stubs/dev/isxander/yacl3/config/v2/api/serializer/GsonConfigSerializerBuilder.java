// Stand-in for YACL 3's Gson serializer: the config as JSON at a path; a missing file is written with the defaults.
package dev.isxander.yacl3.config.v2.api.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.ConfigSerializer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class GsonConfigSerializerBuilder<T> implements ConfigSerializer<T> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final ConfigClassHandler<T> handler;
    private Path path;

    private GsonConfigSerializerBuilder(ConfigClassHandler<T> handler) { this.handler = handler; }

    public static <T> GsonConfigSerializerBuilder<T> create(ConfigClassHandler<T> handler) { return new GsonConfigSerializerBuilder<>(handler); }

    public GsonConfigSerializerBuilder<T> setPath(Path path) {
        this.path = path;
        return this;
    }

    public ConfigSerializer<T> build() { return this; }

    @Override public T load() {
        try {
            if (Files.notExists(path)) {
                T defaults = handler.newInstance();
                save(defaults);
                return defaults;
            }
            return GSON.fromJson(Files.readString(path), handler.configClass());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override public void save(T config) {
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(config));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
