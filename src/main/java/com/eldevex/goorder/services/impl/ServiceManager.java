/*
 * Starts and stops one Android Service class for a lifecycle owner. It also stops that service
 * whenever a LogoutEvent is published on the bus given at construction.
 */
package com.eldevex.goorder.services.impl;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.eldevex.goorder.domain.interfaces.services.EventBus;
import com.eldevex.goorder.domain.interfaces.services.Lifecycle;
import com.eldevex.goorder.domain.model.other.callback.LogoutEvent;

public class ServiceManager implements Lifecycle {
    private Context context;
    private final Class<? extends Service> serviceClass;

    public ServiceManager(Context context, Class<? extends Service> serviceClass, EventBus eventBus) {
        this.context = context;
        this.serviceClass = serviceClass;

        eventBus.subscribe(LogoutEvent.class, new ServiceEventListener(this));
    }

    private void stopServiceOnEvent(LogoutEvent event) {
        onStop();
    }

    @Override
    public void onStart() {
        Intent intent = new Intent(context, serviceClass);

        // From Android 8.0, background starts are restricted, so startForegroundService is used,
        // and the started service must then call startForeground as Android requires. Older
        // versions use a plain start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void onStop() {
        Intent intent = new Intent(context, serviceClass);
        // Stopping through an Intent for the same class works whether or not the service is
        // running. On logout, onEvent takes this path.
        context.stopService(intent);
    }

    public void onEvent(LogoutEvent event) {
        stopServiceOnEvent(event);
    }
}
