// Stand-in for Bukkit's FileConfiguration: a YAML file's values under dotted paths, kept by yamlconfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class FileConfiguration {
    private final org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml;

    FileConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml) {
        this.yaml = yaml;
    }

    public boolean getBoolean(String path) {
        return yaml.getBoolean(path);
    }

    public boolean isSet(String path) {
        return yaml.isSet(path);
    }

    public void set(String path, Object value) {
        yaml.set(path, value);
    }

    public List<String> getStringList(String path) {
        return yaml.getStringList(path);
    }

    public void save(File file) throws IOException {
        yaml.save(file);
    }
}
