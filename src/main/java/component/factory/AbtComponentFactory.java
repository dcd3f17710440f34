/*
 * Hands the component container to AbtRegistrar's static OooO00o method and returns whatever it
 * produces, fitting that call to the Firebase ComponentFactory callback.
 */
package component.factory;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class AbtComponentFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer componentContainer) {
        return AbtRegistrar.OooO00o(componentContainer);
    }
}
