// Stand-in for the OneSignal SDK (com.onesignal.common.services.ServiceRegistration), which is not served.
package com.onesignal.common.services;

import java.util.ArrayList;
import java.util.List;

public class ServiceRegistration<T> {
    private final Class<T> implementation;
    private final List<Class<?>> services = new ArrayList<>();

    ServiceRegistration(Class<T> implementation) {
        this.implementation = implementation;
    }

    public ServiceRegistration<T> provides(Class<?> service) {
        services.add(service);
        return this;
    }
}
