/*
 * Launcher activity that fills its list through SelectorListAdapter. On a tap, it starts the
 * activity whose class name sits at the same position in the activity_000_classes string array.
 * The adapter is released in onDestroy.
 */
package com.mivorio.dev355173.app361545;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The launcher: lists the sections and opens the one that is tapped.
 */
public class DashboardActivity extends SherlockActivity implements ClassNameProvider, AdapterView.OnItemClickListener {
    private SelectorListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard);
        adapter = new SelectorListAdapter(this);
        ListView list = (ListView) findViewById(R.id.dashboard_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
    }

    @Override
    public String[] getClassNamesArray(Context context) {
        return context.getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes the array directly, so the list rows must follow the array's
        // order; each name is resolved within this app's package.
        startActivity(new Intent().setClassName(this, getClassNamesArray(this)[position]));
    }

    @Override
    protected void onDestroy() {
        adapter.recycle();
        super.onDestroy();
    }
}
