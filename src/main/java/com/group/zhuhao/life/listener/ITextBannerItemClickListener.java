package com.group.zhuhao.life.listener;

/**
 * Description : TextBanner item 点击回调事件
 */
public interface ITextBannerItemClickListener {

    /**
     * Receives the clicked item's text and its position in the banner.
     */
    void onItemClick(String item, int position);

}
