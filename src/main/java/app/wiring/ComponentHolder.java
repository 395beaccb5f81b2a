/*
 * Wraps the application provider in an ApplicationComponent and the config provider in a
 * ConfigComponent when constructed; the map and both components exist only as constructor locals,
 * and the class declares no fields.
 */
package app.wiring;

import component.ApplicationComponent;
import component.ConfigComponent;
import providers.Provider;

import java.util.HashMap;
import java.util.Map;

public final class ComponentHolder {
    public ComponentHolder(Provider application, Provider config) {
        Map components = new HashMap();
        ApplicationComponent applicationComponent = new ApplicationComponent(application);
        ConfigComponent configComponent = new ConfigComponent(config);
    }
}
