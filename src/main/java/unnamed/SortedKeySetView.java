/*
 * Presents a SortedMap's keys as a SortedSet. headSet, subSet and tailSet wrap the map's range
 * views in new instances that share the same owner, while first, last and comparator read the map
 * directly.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedKeySetView extends KeySetView implements SortedSet {

  public final MapOwner owner2;

  @Override
  public SortedSet headSet(Object obj){return new SortedKeySetView(owner2, sortedMap().headMap(obj));}

  public SortedKeySetView(MapOwner owner, SortedMap sortedMap) {
    super(owner, sortedMap);
    owner2 = owner;
  }

  public SortedMap sortedMap() {
    return (SortedMap) map;
  }

  @Override
  public SortedSet subSet(Object fromElement, Object toElement) {
    return new SortedKeySetView(owner2, sortedMap().subMap(fromElement, toElement));
  }
  @Override
  public final Object first() {
    // firstKey and lastKey throw NoSuchElementException when the map, or the range it views, is
    // empty.
    return sortedMap().firstKey();
  }
  @Override
  public final Object last() {
    return sortedMap().lastKey();
  }
  @Override
  public SortedSet tailSet(Object fromElement) {
    return new SortedKeySetView(owner2, sortedMap().tailMap(fromElement));
  }
  @Override
  public final Comparator comparator() {
    return sortedMap().comparator();
  }
}
