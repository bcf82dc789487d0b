/*
 * Runnable that finds the backend registered under the transport context's key and hands work for
 * it to the scheduler. On success it passes a kind-0 DeferredAction to scheduler.e.c, built from
 * the scheduler, the context and backend.b(event). It then reports null to the callback. An
 * unregistered key or any exception is logged as a warning and passed to the callback instead. The
 * callback's b method receives exactly one call on every path.
 */
package tasks;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

import java.util.logging.Logger;

public final class EventScheduleTask implements Runnable {
    public final DefaultScheduler scheduler;
    public final TransportContext transportContext;
    public final TransportScheduleCallback callback;
    public final EventInternal event;

    public EventScheduleTask(DefaultScheduler scheduler, TransportContext transportContext, TransportScheduleCallback callback, EventInternal event) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.callback = callback;
        this.event = event;
    }

    @Override
    public final void run() {
        TransportContext transportContext = this.transportContext;
        TransportScheduleCallback callback = this.callback;
        EventInternal event = this.event;
        Logger logger = DefaultScheduler.f;
        DefaultScheduler scheduler = this.scheduler;
        scheduler.getClass();
        Logger warningLogger = DefaultScheduler.f;
        try {
            // Backends are looked up in scheduler.c by transportContext.b(); a null result means
            // none is registered under that key.
            TransportBackend backend = scheduler.c.get(transportContext.b());
            if (backend == null) {
                String format = String.format("Transport backend '%s' is not registered", transportContext.b());
                warningLogger.warning(format);
                // The same message is logged and wrapped in the exception given to the callback.
                callback.b(new IllegalArgumentException(format));
            } else {
                // The third slot carries backend.b(event), not the original event, so
                // DeferredAction.n receives the backend's result.
                scheduler.e.c(new DeferredAction(0, scheduler, transportContext, backend.b(event)));
                // Null here signals success, and it is sent only after scheduler.e.c returns
                // without throwing.
                callback.b(null);
            }
        } catch (Exception e) {
            warningLogger.warning("Error scheduling event " + e.getMessage());
            callback.b(e);
        }
    }
}
