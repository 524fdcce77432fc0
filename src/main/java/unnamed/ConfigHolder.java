/*
 * Holds one mutable ConfigValue in the public field settings and has no logic.
 */
package unnamed;

public class ConfigHolder {
    public ConfigValue settings;
}
