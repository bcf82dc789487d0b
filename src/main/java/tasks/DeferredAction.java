/*
 * One class serves both as a task Continuation and as a critical section, and reads its three
 * object slots differently for each use. In f, kind 1 treats them as a remote config, its fetched
 * config task and the previous task. It stores the fetched container through the cache client
 * unless it equals the previous one. Any other kind treats them as a realtime HTTP client and two
 * installation tasks, and opens the stream connection once both tasks pass their q() check. n
 * treats the slots as a scheduler, a transport context and an event, and passes them to the
 * scheduler's d and a fields.
 */
package tasks;

import android.util.Log;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;

public final class DeferredAction implements SynchronizationGuard.CriticalSection, Continuation {
    /**
     * Read only by f; n ignores it.
     */
    public final int kind;
    /**
     * First slot: a FirebaseRemoteConfig, ConfigRealtimeHttpClient or DefaultScheduler, depending
     * on the caller.
     */
    public final Object target;
    public final Object input;
    public final Object extra;

    public DeferredAction(int kind, Object target, Object input, Object extra) {
        this.kind = kind;
        this.target = target;
        this.input = input;
        this.extra = extra;
    }

    /**
     * The Task argument is not read; every input comes from the fields.
     */
    @Override
    public final Object f( Task task) {
        int flag = 1;
        int kindValue = this.kind;
        Object extraValue = this.extra;
        Object inputValue = this.input;
        Object targetValue = this.target;
        switch (kindValue) {
            case 1:
                {
                    FirebaseRemoteConfig config = (FirebaseRemoteConfig) targetValue;
                    Task configTask = (Task) inputValue;
                    Task previousTask = (Task) extraValue;
                    config.getClass();
                    if (configTask.q() && configTask.m() != null) {
                        ConfigContainer container = (ConfigContainer) configTask.m();
                        if (previousTask.q()) {
                            ConfigContainer previousContainer = (ConfigContainer) previousTask.m();
                            // The value is 0 only when the previous container exists and its c
                            // equals the new one's. In that case the result is Tasks.e(false) and
                            // nothing is stored. Example: a null previous container gives 1, so
                            // the new container is stored.
                            if ((previousContainer != null && container.c.equals(previousContainer.c) ? 0 : flag) == 0) {
                                return Tasks.e(false);
                            }
                        }
                        ConfigCacheClient cacheClient = config.d;
                        cacheClient.getClass();
                        // A task is chained on the cache client's executor from the container. The
                        // listener built from config is then attached on config.b, and that final
                        // task is the result.
                        Task putTask = Tasks.c(new com.google.common.util.concurrent.a_2(cacheClient, 2, container), cacheClient.a).s(cacheClient.a, new com.google.firebase.remoteconfig.internal.b(cacheClient, container));
                        com.google.firebase.remoteconfig.a_2 listener = new com.google.firebase.remoteconfig.a_2(config);
                        Task h = putTask.h(config.b, listener);
                        return h;
                    }
                    // Reached when configTask.q() is false or its m() is null, so nothing is
                    // stored.
                    return Tasks.e(false);
                }
            default:
                {
                    ConfigRealtimeHttpClient client = (ConfigRealtimeHttpClient) targetValue;
                    Task tokenTask = (Task) inputValue;
                    Task idTask = (Task) extraValue;
                    int[] table = ConfigRealtimeHttpClient.p;
                    client.getClass();

                    // The token task is checked before the ID task, so when both fail only the
                    // token failure is reported.
                    if (!tokenTask.q()) {
                        final String tokenMessage = "Firebase Installations failed to get installation auth token for config update listener connection.";
                        return Tasks.d(new FirebaseRemoteConfigClientException(tokenMessage, tokenTask.l()));
                    }
                    if (!idTask.q()) {
                        final String idMessage = "Firebase Installations failed to get installation ID for config update listener connection.";
                        return Tasks.d(new FirebaseRemoteConfigClientException(idMessage, idTask.l()));
                    }
                    HttpURLConnection connection;
                    try {
                        URL url = null;
                        try {
                            String namespace = client.l;
                            FirebaseApp app = client.h;
                            app.a();
                            // The project id is group 1 of pattern q matched against app.c.b, or
                            // null when the pattern does not match.
                            Matcher matcher = ConfigRealtimeHttpClient.q.matcher(app.c.b);
                            String projectId = matcher.matches() ? matcher.group(1) : null;
                            // The project id and namespace fill the two %s slots of the stream
                            // endpoint.
                            url = new URL(String.format("https://firebaseremoteconfigrealtime.googleapis.com/v1/projects/%s/namespaces/%s:streamFetchInvalidations", projectId, namespace));
                        } catch (MalformedURLException ex) {
                            Log.e("FirebaseRemoteConfig", "URL is malformed");
                        }
                        connection = (HttpURLConnection) url.openConnection();
                        String token = ((InstallationTokenResult) tokenTask.m()).a();
                        // Hands the connection, the ID task's result and the token to client.h
                        // before the connection is returned.
                        client.h(connection, (String) idTask.m(), token);
                    } catch (IOException ex) {
                        return Tasks.d(new FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", ex));
                    }
                    return Tasks.e(connection);
                }
        }
    }

    @Override
    public final Object n() {
        DefaultScheduler scheduler = (DefaultScheduler) this.target;
        TransportContext transportContext = (TransportContext) this.input;
        EventInternal event = (EventInternal) this.extra;
        // The event goes to d first, and then a is called with the context and 1.
        scheduler.d.o1(transportContext, event);
        scheduler.a.a(transportContext, 1);
        return null;
    }
}
