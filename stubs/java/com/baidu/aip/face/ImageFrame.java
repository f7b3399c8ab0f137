// Stand-in for the Baidu face SDK (com.baidu.aip.face): one camera frame, reference counted.
package com.baidu.aip.face;

public class ImageFrame {

    private int references;

    public synchronized void retain() {
        references++;
    }
}
