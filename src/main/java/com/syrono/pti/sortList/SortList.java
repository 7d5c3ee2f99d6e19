/*
 * Lets the user reorder the picture list from the App instance, either by dragging rows or by
 * picking a sort key and direction in a bottom sheet, and returns RESULT_OK when done. The list is
 * handed to SortListAdapter, which reorders it in place. An ItemTouchHelper built on the adapter
 * turns drags into row moves, and onOk maps the sheet's chosen ids onto the adapter's sort
 * methods.
 */
package com.syrono.pti.sortList;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syrono.pti.App;
import com.syrono.pti.R;
import com.syrono.pti.imageGrid.GridItem;
import com.syrono.pti.sheets.ActionBottomDialogOrder;
import com.syrono.pti.sheets.BottomSheetActivityListener;

import java.util.ArrayList;

public class SortList extends AppCompatActivity implements BottomSheetActivityListener {

    /**
     * Kept as a field because onOk must reach the same adapter that the drag helper works on.
     */
    private SortListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort_list);

        MaterialToolbar topAppBar = findViewById(R.id.toolbar);
        setSupportActionBar(topAppBar);

        RecyclerView recyclerView = findViewById(R.id.sort_list_recycler_view);
        ArrayList<GridItem> pics = App.getAppInstance().getPics();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SortListAdapter(this, pics);

        // The adapter is passed in because it implements the callback's ItemTouchHelperContract,
        // the row move, select and clear hooks.
        ItemTouchHelper.Callback callback = new ItemMoveCallback(adapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);

        recyclerView.setAdapter(adapter);
        setupToolbar();

        FloatingActionButton sortDone = findViewById(R.id.fab_sort_done);
        // Only this button sets RESULT_OK, so the caller can tell a confirmed order from leaving
        // via the Up arrow, which finishes without a result.
        sortDone.setOnClickListener((view) -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pick, menu);
        return true;
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both checks fall through to the superclass call, so the item is still passed on after
        // finishing or opening the sheet.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.action_open_sheet) {
            ActionBottomDialogOrder
                    .newInstance()
                    .show(getSupportFragmentManager(), "ActionBottomDialog");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSheetItemClick(int id) {
    }

    @Override
    public void onOk(Bundle b) {
        // Bundle.getInt gives 0 for an absent key, so a missing order sorts ascending and a
        // missing key matches no branch, leaving the list as it is.
        int order = b.getInt("field_order");
        int key = b.getInt("field_key");

        boolean desc = order == R.id.sheet_order_desc;

        if (key == R.id.sheet_order_date) {
            adapter.sortDate(desc);
        } else if (key == R.id.sheet_order_name) {
            adapter.sort(desc);
        } else if (key == R.id.sheet_order_size) {
            adapter.sortSize(desc);
        }
    }
}
