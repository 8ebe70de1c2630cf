// Stand-in for the youth Banner 1.x library (com.youth.banner): page click listener.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
