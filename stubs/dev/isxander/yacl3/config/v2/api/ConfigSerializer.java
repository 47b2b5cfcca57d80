// Stand-in for YACL 3's ConfigSerializer: reads and writes a config instance.
package dev.isxander.yacl3.config.v2.api;

public interface ConfigSerializer<T> {
    T load();

    void save(T config);
}
