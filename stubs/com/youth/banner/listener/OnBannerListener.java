// Stand-in for the youth banner library's OnBannerListener: told the position of the tapped page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
