package unnamed;

import com.obbetor.wifianalyzer.R;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Read-only lookup tables keyed by line view id. Each entry maps set view ids to a target.
 */
public abstract class NavigationSetMaps
{
    public static final Map EMPTY;
    public static final Map secondaryNavigationSets;
    public static final Map navigationSets;

    static {
        EMPTY = MapsKt.emptyMap();
        secondaryNavigationSets = MapsKt.mapOf((new Pair<Object, Map>((R.id.graphNavigationLine1), MapsKt.mapOf((new Pair<Object, SecondarySetTarget>((R.id.graphNavigationSet1), SecondarySetTarget.SET_1)), (new Pair<Object, SecondarySetTarget>((R.id.graphNavigationSet2), SecondarySetTarget.SET_2)), (new Pair<Object, SecondarySetTarget>((R.id.graphNavigationSet3), SecondarySetTarget.SET_3))))), (new Pair<Object, Map>((R.id.graphNavigationLine2), MapsKt.emptyMap())));
        navigationSets = MapsKt.mapOf((new Pair<Object, Map>((R.id.graphNavigationLine1), (MapsKt.mapOf((new Pair<Object, NavigationSetTarget>((R.id.graphNavigationSet1), NavigationSetTarget.SET_1)), (new Pair<Object, NavigationSetTarget>((R.id.graphNavigationSet2), NavigationSetTarget.SET_2)), (new Pair<Object, NavigationSetTarget>((R.id.graphNavigationSet3), NavigationSetTarget.SET_3)))))), (new Pair<Object, Map>((R.id.graphNavigationLine2), (MapsKt.mapOf((new Pair<Object, NavigationSetTarget>((R.id.graphNavigationSet4), NavigationSetTarget.SET_4)), (new Pair<Object, NavigationSetTarget>((R.id.graphNavigationSet5), NavigationSetTarget.SET_5)), (new Pair<Object, NavigationSetTarget>((R.id.graphNavigationSet6), NavigationSetTarget.SET_6)), (new Pair<Object, NavigationSetTarget>((R.id.graphNavigationSet7), NavigationSetTarget.SET_7)))))));
    }
}
