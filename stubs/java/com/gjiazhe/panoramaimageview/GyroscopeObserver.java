// Stand-in for gjiazhe PanoramaImageView (not served here): turns the gyroscope's rotation into the pan of PanoramaImageViews.
package com.gjiazhe.panoramaimageview;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class GyroscopeObserver implements SensorEventListener {
    private static final double NANOS_PER_SECOND = 1e9;

    private final Set<PanoramaImageView> views = Collections.newSetFromMap(new WeakHashMap<>());
    private SensorManager sensorManager;
    private long lastTimestamp;
    private double rotateX, rotateY;
    private double maxRotateRadian = Math.PI / 9;

    /** Starts listening to the gyroscope (if the device has one); the pan starts again from the centre. */
    public void register(Context context) {
        if (sensorManager != null) return;
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) return;
        Sensor gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (gyroscope != null) sensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_GAME);
        lastTimestamp = 0;
        rotateX = rotateY = 0;
        notifyViews();
    }

    public void unregister() {
        if (sensorManager != null) sensorManager.unregisterListener(this);
        sensorManager = null;
    }

    /** The rotation (radians, up to PI/2) that pans an image from its centre to its edge. */
    public void setMaxRotateRadian(double maxRotateRadian) {
        if (maxRotateRadian <= 0 || maxRotateRadian > Math.PI / 2)
            throw new IllegalArgumentException("The maxRotateRadian must be between (0, PI/2].");
        this.maxRotateRadian = maxRotateRadian;
    }

    void addView(PanoramaImageView view) { views.add(view); }

    void removeView(PanoramaImageView view) { views.remove(view); }

    @Override public void onSensorChanged(SensorEvent event) {
        if (lastTimestamp == 0) {
            lastTimestamp = event.timestamp;
            return;
        }
        double seconds = (event.timestamp - lastTimestamp) / NANOS_PER_SECOND;
        lastTimestamp = event.timestamp;
        rotateX = clamp(rotateX + event.values[0] * seconds);
        rotateY = clamp(rotateY + event.values[1] * seconds);
        notifyViews();
    }

    @Override public void onAccuracyChanged(Sensor sensor, int accuracy) {}

    private double clamp(double radian) {
        return Math.max(-maxRotateRadian, Math.min(maxRotateRadian, radian));
    }

    private void notifyViews() {
        for (PanoramaImageView view : new ArrayList<>(views))
            view.updateProgress((float) (rotateX / maxRotateRadian), (float) (rotateY / maxRotateRadian));
    }
}
