/*
 * Combines HostBase and HostComponent with accessors returning a JsonValue and a SerializerConfig.
 */
package unnamed;

public interface PlaybackHost extends HostBase, HostComponent {
  JsonValue getSession();

  SerializerConfig getRenderer();

}
