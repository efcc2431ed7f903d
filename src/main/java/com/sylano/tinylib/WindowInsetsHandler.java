/*
 * Forwards every window-insets change to BaseMainActivity.applyWindowInsets and returns whatever
 * insets that method gives back.
 */
package com.sylano.tinylib;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * 窗口 insets 处理
 */
public final class WindowInsetsHandler implements OnApplyWindowInsetsListener {
    
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return BaseMainActivity.applyWindowInsets(v, insets);
    }
    
}
