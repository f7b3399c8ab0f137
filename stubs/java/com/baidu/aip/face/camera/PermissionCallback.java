// Stand-in for the Baidu face SDK (com.baidu.aip.face.camera): asked when the camera lacks permission.
package com.baidu.aip.face.camera;

public interface PermissionCallback {

    boolean onRequestPermission();
}
