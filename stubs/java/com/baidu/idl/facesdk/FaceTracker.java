// Stand-in for the Baidu face SDK (com.baidu.idl.facesdk): tracker thresholds; the unlicensed detector reports no face whatever they are.
package com.baidu.idl.facesdk;

import android.content.Context;

public class FaceTracker {

    public FaceTracker(Context context) {
    }

    /**
     * Each setter ignores its value in this stub, while the SDK's tracker applies these settings
     * to detection.
     */
    public void set_blur_thr(float thr) {
    }

    public void set_illum_thr(float thr) {
    }

    public void set_cropFaceSize(int size) {
    }

    public void set_eulur_angle_thr(int pitch, int yaw, int roll) {
    }

    public void set_min_face_size(int size) {
    }

    public void set_notFace_thr(float thr) {
    }

    public void set_occlu_thr(float thr) {
    }

    public void set_isCheckQuality(boolean check) {
    }

    public void set_isVerifyLive(boolean verify) {
    }

    public void set_isFineAlign(boolean fineAlign) {
    }

    public void set_DetectMethodType(int type) {
    }

    public void set_max_reg_img_num(int num) {
    }

    public void set_track_by_detection_interval(int interval) {
    }
}
