package unnamed;

import com.google.android.gms.internal.ads.zzcnn;

/** Holds a shared instance. */
public abstract class SharedInstances {
  /**
   * Created once at class load and shared by every caller.
   */
  public static final zzcnn BINDER_DESCRIPTOR_STABLE_INSTANCE = new zzcnn();
}
