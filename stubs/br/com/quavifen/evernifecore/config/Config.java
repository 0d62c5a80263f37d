// Stand-in for the core library's (EverNifeCore) Config, written from this plug-in's calls: a YAML file in the
// plug-in's data folder, read and written with snakeyaml, its values reached by dotted paths over nested sections.
package br.com.quavifen.evernifecore.config;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class Config {

    private final File file;
    private Map<String, Object> root = new LinkedHashMap<>();

    // every caller passes false for copyDefaults
    public Config(JavaPlugin plugin, String fileName, boolean copyDefaults) {
        file = new File(plugin.getDataFolder(), fileName);
        if (file.exists()) {
            try (Reader reader = Files.newBufferedReader(file.toPath())) {
                Map<String, Object> loaded = new Yaml().load(reader);
                if (loaded != null) {
                    root = loaded;
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    public void setValue(String path, Object value) {
        Map<String, Object> section = root;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = section.get(keys[i]);
            if (!(child instanceof Map)) {
                section.put(keys[i], child = new LinkedHashMap<String, Object>());
            }
            section = (Map<String, Object>) child;
        }
        section.put(keys[keys.length - 1], value);
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    public void setDefaultValue(String path, Object value) {
        if (!contains(path)) {
            setValue(path, value);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getOrSetDefaultValue(String path, T defaultValue) {
        Object value = get(path);
        if (value == null) {
            setValue(path, defaultValue);
            return defaultValue;
        }
        if (value instanceof Number && defaultValue instanceof Double) {
            value = ((Number) value).doubleValue();
        }
        return (T) value;
    }

    public int getInt(String path, int defaultValue) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public double getDouble(String path, double defaultValue) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : defaultValue;
    }

    public Set<String> getKeys(String path) {
        Set<String> keys = new LinkedHashSet<>();
        Object section = get(path);
        if (section instanceof Map) {
            for (Object key : ((Map<?, ?>) section).keySet()) {
                keys.add(String.valueOf(key));
            }
        }
        return keys;
    }

    public void save() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try (Writer writer = Files.newBufferedWriter(file.toPath())) {
            new Yaml(options).dump(root, writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

}
