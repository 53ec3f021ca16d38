/*
 * Page transformer for a ViewPager that resets the rotation of pages outside the visible range and
 * sets a bottom-right pivot for pages within it.
 */
package com.melvora.mariner.presentation.utils.util

import android.support.v4.view.ViewPager
import android.view.View

class CardTransformer:ViewPager.PageTransformer{
    override fun transformPage(page: View, position: Float) {
        // Position is the page's offset from the centred page in page widths, so -1 or less and 1
        // or more mean fully off screen.
        if (position <= -1 || position >= 1) {
            page.rotation = 0f //当前item不在显示范围内，恢复原样
        } else {
            page.rotation = position * 0
            // Full width and height put the pivot at the page's bottom-right corner.
            page.pivotX = (page.width*1f) //旋转中心点在底部
            page.pivotY = (page.height*1f) //旋转中心点在底部
        }
    }

}
