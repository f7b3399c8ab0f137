// Stand-in for the Baidu face SDK (com.baidu.aip.face): one camera frame, which the stand-in keeps no pixels of.
package com.baidu.aip.face;

public class ImageFrame {

    public synchronized void retain() {
    }
}
