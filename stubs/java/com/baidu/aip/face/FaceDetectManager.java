// Stand-in for the Baidu face SDK (com.baidu.aip.face): runs the simulated detector on a worker thread.
package com.baidu.aip.face;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FaceDetectManager {

    /** Settings: whether a face is in front of the camera, and how long after start() it is detected. */
    public static volatile boolean faceInView = true;
    private static final long detectDelayMs = 300;

    private CameraImageSource imageSource;
    private FaceFilter.OnTrackListener onTrackListener;
    private final List<DetectRegionProcessor> preProcessors = new ArrayList<>();
    private volatile Thread detector;

    public FaceDetectManager(Context context) {
    }

    public void setImageSource(CameraImageSource imageSource) {
        this.imageSource = imageSource;
    }

    public void setOnTrackListener(FaceFilter.OnTrackListener listener) {
        onTrackListener = listener;
    }

    public void addPreProcessor(DetectRegionProcessor processor) {
        preProcessors.add(processor);
    }

    /** Opens the camera and, after detectDelayMs, reports the face once to the listener from the worker thread. */
    public void start() {
        stop();
        if (imageSource == null || !imageSource.open()) return;
        final FaceFilter.OnTrackListener listener = onTrackListener;
        final List<DetectRegionProcessor> processors = new ArrayList<>(preProcessors);
        Thread thread = new Thread(() -> {
            try {
                Thread.sleep(detectDelayMs);
            } catch (InterruptedException e) {
                return;
            }
            if (detector != Thread.currentThread() || !faceInView || listener == null) return;
            for (DetectRegionProcessor p : processors) {
                if (!p.holdsFace()) return;
            }
            listener.onTrack(new FaceFilter.TrackedModel(new ImageFrame()));
        }, "FaceDetectManager");
        thread.setDaemon(true);
        detector = thread;
        thread.start();
    }

    public void stop() {
        Thread thread = detector;
        detector = null;
        if (thread != null) thread.interrupt();
    }
}
