/*
 * A class whose only declared member is one eagerly created shared INSTANCE.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SingletonHolder2 {

    @NotNull
    public static final SingletonHolder2 INSTANCE = new SingletonHolder2();

}
