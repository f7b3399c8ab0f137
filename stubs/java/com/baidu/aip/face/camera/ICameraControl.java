// Stand-in for the Baidu face SDK (com.baidu.aip.face.camera): control of the simulated camera.
package com.baidu.aip.face.camera;

import com.baidu.aip.face.PreviewView;

public class ICameraControl {

    private PermissionCallback permissionCallback;

    public void setPermissionCallback(PermissionCallback callback) {
        permissionCallback = callback;
    }

    public PermissionCallback getPermissionCallback() {
        return permissionCallback;
    }

    /** The simulated camera has one lens and draws no preview, so these change nothing. */
    public void setPreviewView(PreviewView view) {
    }

    public void setDisplayOrientation(int orientation) {
    }

    public void setCameraFacing(int facing) {
    }
}
