// Stand-in for the WeChat app that Umeng share (com.umeng.socialize) hands shares to: it keeps every share it
// receives, in order, for a reader (e.g. a test) to inspect.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

public final class WeChatStandIn {

    public static final class Share {
        public final SHARE_MEDIA platform;
        public final String appId;
        public final String text;
        public final String url;
        public final String title;
        public final String description;
        /** The shared image, or the web page's thumbnail. */
        public final UMImage image;

        Share(SHARE_MEDIA platform, String appId, String text, String url, String title, String description,
              UMImage image) {
            this.platform = platform;
            this.appId = appId;
            this.text = text;
            this.url = url;
            this.title = title;
            this.description = description;
            this.image = image;
        }
    }

    private static final List<Share> SHARES = new ArrayList<>();

    private WeChatStandIn() {
    }

    static synchronized void receive(Share share) {
        SHARES.add(share);
    }

    public static synchronized List<Share> getShares() {
        return new ArrayList<>(SHARES);
    }

    public static synchronized void clear() {
        SHARES.clear();
    }
}
