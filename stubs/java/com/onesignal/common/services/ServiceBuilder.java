// Stand-in for the OneSignal SDK (com.onesignal.common.services.ServiceBuilder), which is not served.
// It only records which class provides which service.
package com.onesignal.common.services;

import java.util.ArrayList;
import java.util.List;

public class ServiceBuilder {
    private final List<ServiceRegistration<?>> registrations = new ArrayList<>();

    public <T> ServiceRegistration<T> register(Class<T> implementation) {
        ServiceRegistration<T> registration = new ServiceRegistration<>(implementation);
        registrations.add(registration);
        return registration;
    }
}
