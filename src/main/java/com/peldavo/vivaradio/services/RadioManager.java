/*
 * Shares one instance through with(), and keeps the connected RadioService in a static field that
 * onServiceConnected fills and unbind or disconnection clears. Each command goes straight to the
 * service when one is connected. Otherwise at most one pending command is kept as a URL plus a
 * restart flag, and it runs on connection as play (restart) or playResume. Commands are carried
 * out only after bind has been called and the connection has arrived.
 */
package com.peldavo.vivaradio.services;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * El único gestor de la radio: liga RadioService (en el contexto de la aplicación, así la
 * unión sobrevive a las pantallas) y le pasa las órdenes de reproducir/pausar. Una orden dada
 * antes de que el servicio esté conectado espera y se cumple al conectarse.
 */
public class RadioManager {

    /**
     * Created on the first with() call and returned unchanged afterwards.
     */
    private static RadioManager instance = null;

    /**
     * Static, so every caller sees the same connection. It is null before the connection arrives
     * and after unbind or disconnection.
     */
    private static RadioService service = null;

    /**
     * Prevents a second bindService while the first binding is active. It is reset only by unbind.
     */
    private boolean serviceBound = false;

    /**
     * The application context the binding was made with, kept so unbind releases the same binding.
     */
    private Context boundContext = null;

    /** URL que espera al servicio, y si pide empezar de nuevo (play). */
    private String pendingUrl = null;
    /**
     * Only one pending command exists; a newer one replaces the URL and flag.
     */
    private boolean pendingRestart = false;

    private RadioManager() {
    }

    public static RadioManager with() {
        if (instance == null) {
            instance = new RadioManager();
        }
        return instance;
    }

    /** El servicio ligado, o null mientras no hay ninguno conectado. */
    public static RadioService getService() {
        return service;
    }

    public void play(String streamUrl) {
        if (service != null) {
            service.play(streamUrl);
        } else {
            // Without a service, the URL is stored with restart=true, so the connection calls
            // service.play for it.
            setPending(streamUrl, true);
        }
    }

    public void pause() {
        // Cancels any pending command, so nothing starts later when the service connects.
        clearPending();
        if (service != null) {
            service.pause();
        }
    }

    public void playOrPause(String streamUrl) {
        if (service != null) {
            service.playOrPause(streamUrl);
        } else if (pendingUrl != null && pendingUrl.equals(streamUrl)) {
            clearPending();
        } else {
            setPending(streamUrl, false);
        }
    }

    public void playResume(String streamUrl) {
        if (service != null) {
            service.playResume(streamUrl);
        } else if (pendingUrl == null || !pendingUrl.equals(streamUrl)) {
            setPending(streamUrl, false);
        }
    }

    public void stopServices() {
        clearPending();
        if (service != null) {
            service.stop();
        }
    }

    public void bind(Context context) {
        if (serviceBound || context == null) {
            return;
        }
        // Binding to the application context ties the connection to the app instead of to a single
        // screen.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Intent intent = new Intent(appContext, RadioService.class);
        // When bindService returns false, no context is stored and serviceBound stays false, so a
        // later bind tries again.
        serviceBound = appContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        if (serviceBound) {
            boundContext = appContext;
        }
    }

    public void unbind(Context context) {
        if (!serviceBound) {
            return;
        }
        // Prefers the context stored at bind time. The passed context is used only when none was
        // stored.
        Context appContext = boundContext;
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        try {
            if (appContext != null) {
                appContext.unbindService(serviceConnection);
            }
        } catch (IllegalArgumentException ignored) {
            // ya no estaba ligado
        }
        serviceBound = false;
        boundContext = null;
        service = null;
    }

    private void setPending(String streamUrl, boolean restart) {
        // A null or blank URL leaves any existing pending command untouched.
        if (streamUrl == null || streamUrl.trim().isEmpty()) {
            return;
        }
        pendingUrl = streamUrl;
        pendingRestart = restart;
    }

    private void clearPending() {
        pendingUrl = null;
        pendingRestart = false;
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Any other binder type is ignored, so service stays null and the pending command
            // keeps waiting.
            if (!(binder instanceof RadioService.LocalBinder)) {
                return;
            }
            service = ((RadioService.LocalBinder) binder).getService();
            // The pending values are copied and cleared before the service is called, so the
            // command runs only once.
            String url = pendingUrl;
            boolean restart = pendingRestart;
            clearPending();
            if (url != null) {
                if (restart) {
                    service.play(url);
                } else {
                    service.playResume(url);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the service reference is dropped and serviceBound stays true. Until the
            // connection comes back, commands wait as pending again, and bind returns early.
            service = null;
        }
    };
}
