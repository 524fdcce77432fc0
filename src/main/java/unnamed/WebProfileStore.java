/*
 * ProfileStore backed by a Chromium boundary object. Each method first checks that multi-profile
 * is supported and otherwise throws the exception from FeatureSupport.unsupported. Profiles
 * returned by the boundary are cast to ProfileBoundaryInterface and wrapped in a ProfileAdapter of
 * kind 5, while the name listing and deletion results are returned as the boundary gives them.
 */
package unnamed;

import androidx.webkit.ProfileStore;

import java.lang.reflect.InvocationHandler;
import java.util.List;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;

public final class WebProfileStore implements ProfileStore {
    public final ProfileStoreBoundaryInterface boundary;
    public static WebProfileStore instance;
    public WebProfileStore(final ProfileStoreBoundaryInterface boundary) {
        this.boundary = boundary;
    }

    @Override
    public final WebProfile getProfile(final String name) {
        if (FeatureSupport.multiProfile.isSupported()) {
            final InvocationHandler profile = this.boundary.getProfile(name);
            // Returns null when the boundary has no profile of that name, rather than creating
            // one.
            return (profile == null) ? null : new ProfileAdapter(5, (ProfileBoundaryInterface)AdManager.castTo(ProfileBoundaryInterface.class, profile));
        }
        throw FeatureSupport.unsupported();
    }

    @Override
    public final List getAllProfileNames() {
        if (FeatureSupport.multiProfile.isSupported()) {
            return this.boundary.getAllProfileNames();
        }
        throw FeatureSupport.unsupported();
    }
    
    @Override
    public final boolean deleteProfile(final String name) {
        if (FeatureSupport.multiProfile.isSupported()) {
            return this.boundary.deleteProfile(name);
        }
        throw FeatureSupport.unsupported();
    }
    
    @Override
    public final WebProfile getOrCreateProfile(final String name) {
        if (FeatureSupport.multiProfile.isSupported()) {
            // Unlike getProfile, the boundary's result is wrapped without a null check.
            return new ProfileAdapter(5, (ProfileBoundaryInterface)AdManager.castTo(ProfileBoundaryInterface.class, this.boundary.getOrCreateProfile(name)));
        }
        throw FeatureSupport.unsupported();
    }
}
