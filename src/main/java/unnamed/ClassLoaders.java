/*
 * Static helpers that build dex class loaders: one searches the given path list before its parent,
 * and the other loads dex code held in byte buffers.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;
import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

public abstract class ClassLoaders {
    public static DelegateLastClassLoader createDelegateLoader(ClassLoader loader, String paths) {
      return new DelegateLastClassLoader(paths, loader);
    }

    public static InMemoryDexClassLoader createInMemoryLoader(ByteBuffer[] buffers, ClassLoader parent) {
      return new InMemoryDexClassLoader(buffers, parent);
    }

    public static void noOp() {}
  }
