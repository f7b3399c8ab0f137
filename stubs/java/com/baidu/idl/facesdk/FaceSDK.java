// Stand-in for the Baidu face SDK (com.baidu.idl.facesdk): native engine settings.
package com.baidu.idl.facesdk;

public class FaceSDK {

    public static void setNumberOfThreads(int numberOfThreads) {
    }
}
