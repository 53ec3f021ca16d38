// Stand-in for Banner 1.4 com.youth.banner.listener.OnBannerListener: gets the clicked image's index.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
