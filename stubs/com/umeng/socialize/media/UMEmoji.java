// Stand-in for the Umeng share SDK's UMEmoji (not served by any registry): an animated image URL
// to share.
package com.umeng.socialize.media;

import android.content.Context;

public class UMEmoji extends BaseMediaObject {
    public UMEmoji(Context context, String url) {
        super(url);
    }
}
