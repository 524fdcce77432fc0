/*
 * Builds objects on demand through get(), picking what to build from kind and reading its two
 * inputs from first and second. Kind 0 turns a ComponentSpec's dependency list into a
 * ScopedContainer of five read-only type sets. It links that container to a LanguageBinding parent
 * and passes it to the spec's own factory. Kind 1 makes a ContextStore from a Context and a
 * String. Every other kind makes a KeyedStore from an app container's persistence key and a
 * Context.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

public final class ComponentFactory implements ValueProvider {
    /**
     * Chooses the branch in get(), so it has to match the types first and second are cast to
     * there.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ComponentFactory(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (i) {
            case 0:
                LanguageBinding sdk = (LanguageBinding) firstValue;
                ComponentSpec codePager = (ComponentSpec) secondValue;
                InstanceFactory language = codePager.factory;
                ScopedContainer classTracker = new ScopedContainer();
                HashSet set = new HashSet();
                HashSet set2 = new HashSet();
                HashSet set3 = new HashSet();
                HashSet set4 = new HashSet();
                HashSet set5 = new HashSet();
                // Each dependency goes into exactly one set. Injection 0 with kind 2 goes to set4
                // (setTypes), and other injection-0 entries go to set (directTypes). Injection 2
                // goes to set3 whatever its kind. Anything else with kind 2 goes to set5, and the
                // rest go to set2. For example, injection 1 with kind 2 lands in setProviderTypes.
                Iterator pagerTrackTasks = codePager.dependencies.iterator();
                while (pagerTrackTasks.hasNext()) {
                    DependencySpec trackTask = (DependencySpec) pagerTrackTasks.next();
                    boolean taskDirection = trackTask.injection == 0;
                    int taskSdkType = trackTask.kind;
                    QualifiedType trackClass = trackTask.type;
                    if (taskDirection) {
                        if (taskSdkType == 2) {
                            set4.add(trackClass);
                        } else {
                            set.add(trackClass);
                        }
                    } else if (trackTask.injection == 2) {
                        set3.add(trackClass);
                    } else if (taskSdkType == 2) {
                        set5.add(trackClass);
                    } else {
                        set2.add(trackClass);
                    }
                }
                // A spec that declares events also gets EventPublisher as a direct type, even if
                // no dependency named it.
                if (!codePager.events.isEmpty()) {
                    set.add(QualifiedType.of(EventPublisher.class));
                }
                // The container exposes only read-only views, so code holding it cannot add or
                // remove types.
                classTracker.directTypes = Collections.unmodifiableSet(set);
                classTracker.providerTypes = Collections.unmodifiableSet(set2);
                classTracker.deferredTypes = Collections.unmodifiableSet(set3);
                classTracker.setTypes = Collections.unmodifiableSet(set4);
                classTracker.setProviderTypes = Collections.unmodifiableSet(set5);
                // The parent is set before create runs, so the factory receives a fully filled
                // container.
                classTracker.parent = sdk;
                return language.create(classTracker);
            case 1:
                return new ContextStore((Context) firstValue, (String) secondValue);
            // Any kind other than 0 or 1 takes this branch, including negative values.
            default:
                AppContainer app = (AppContainer) firstValue;
                Context context = (Context) secondValue;
                String persistenceKey = app.persistenceKey();
                EventPublisher publisher = (EventPublisher) app.components.lookup(EventPublisher.class);
                return new KeyedStore(context, persistenceKey);
        }
    }
}
