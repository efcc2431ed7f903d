/*
 * Shows the stored history as a list of two-line rows, query above translation. Tapping a row
 * returns that entry's query and source language to the caller as an OK result, then closes the
 * screen. Rows are built from the history list in the same order, so a tapped position maps
 * straight back to its History.
 */
package com.sylano.tinylib;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.activity.ComponentActivity;

import com.sylano.tinylib.database.DatabaseService;
import com.sylano.tinylib.database.History;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录页面基类: picking an entry hands its query and source language back.
 */
public class BaseHistoryActivity extends ComponentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // The history is read once, on create. Row i of the adapter is always built from
        // histories.get(i), which the click listener relies on.
        List<History> histories = new DatabaseService(this).listHistory();
        List<String> rows = new ArrayList<>();
        for (History history : histories) {
            rows.add(history.getQuery() + "\n" + history.getTrans());
        }
        ListView list = findViewById(R.id.lv_history);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            History history = histories.get(position);
            // Only the query and the source language go back, not the translation. finish() is
            // what delivers this result to the launching activity.
            setResult(RESULT_OK, new Intent()
                    .putExtra(Constants.INSTANCE.getEXTRA_QUERY(), history.getQuery())
                    .putExtra(Constants.INSTANCE.getEXTRA_LANG(), history.getLang_from()));
            finish();
        });
    }
}
