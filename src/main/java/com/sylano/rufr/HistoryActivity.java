package com.sylano.rufr;

import com.sylano.tinylib.BaseHistoryActivity;

/**
 * 翻译历史记录页面
 */
public final class HistoryActivity extends BaseHistoryActivity {
}
