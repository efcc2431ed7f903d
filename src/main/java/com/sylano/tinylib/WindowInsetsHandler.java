package com.sylano.tinylib;

import M.F0_2;
import M.x_2;

import android.view.View;

/**
 * 窗口 insets 处理
 */
public final class WindowInsetsHandler implements x_2, v2.x_2 {
    
    /**
     * Delegates unchanged to BaseMainActivity.applyWindowInsets and returns its result.
     */
    @Override
    public F0_2 o(View v, F0_2 insets) {
        return BaseMainActivity.applyWindowInsets(v, insets);
    }
    
}
