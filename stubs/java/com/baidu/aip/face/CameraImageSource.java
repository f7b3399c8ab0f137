// Stand-in for the Baidu face SDK (com.baidu.aip.face): the simulated front camera as an image source.
package com.baidu.aip.face;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.baidu.aip.face.camera.ICameraControl;

public class CameraImageSource {

    private final Context context;
    private final ICameraControl cameraControl = new ICameraControl();

    public CameraImageSource(Context context) {
        this.context = context;
    }

    public void setPreviewView(PreviewView previewView) {
        cameraControl.setPreviewView(previewView);
    }

    public ICameraControl getCameraControl() {
        return cameraControl;
    }

    /** Opens the camera; without the camera permission asks the PermissionCallback and stays closed. */
    boolean open() {
        if (context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (cameraControl.getPermissionCallback() != null) {
            cameraControl.getPermissionCallback().onRequestPermission();
        }
        return false;
    }
}
