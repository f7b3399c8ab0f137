package com.group.zhuhao.life.facesdk;

/**
 * Licence of the face-detection SDK, passed to FaceSDKManager.init at start-up. Placeholders: put
 * the real licence id and the licence file shipped in assets here.
 */
public class Config {

    public static String licenseID = "YOUR_FACE_LICENSE_ID";

    public static String licenseFileName = "face-license.lic";
}
