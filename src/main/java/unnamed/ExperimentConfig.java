/*
 * Holds a name, a source string, a version number and a set of tags in final fields assigned once
 * by the constructor.
 */
package unnamed;

import java.util.Set;

public final class ExperimentConfig {
    public final int version;
    public final Set tags;
    public final String name;
    public final String source;

    public ExperimentConfig(String name, int version, String source, Set tags) {
        this.version = version;
        this.name = name;
        this.source = source;
        this.tags = tags;
    }
}
