/*
 * Lets the user reorder the image list held by App, by dragging rows or by reversing it from the
 * menu. onCreate fetches the list from App and builds a DragNDropBaseAdapter over it. The drop
 * listener moves the element inside that same list. The done action returns RESULT_OK and
 * finishes. onStart sends a screen-view hit to the analytics tracker.
 */
package com.syrono.pti;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.terlici.dragndroplist.DragNDropListView;
import com.syrono.pti.imageGrid.GridItem;

import java.util.ArrayList;

public class SortList extends AppCompatActivity {

    private ArrayList<GridItem> pics;
    private DragNDropListView lista;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort_list);

        // The view must be looked up before setDragAndDropList runs, or setting its adapter would
        // throw a NullPointerException.
        lista = findViewById(R.id.sort_list_view);
        pics = ((App) getApplicationContext()).getPics();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setDragAndDropList();
    }

    private void setDragAndDropList() {
        DragNDropBaseAdapter adapter = new DragNDropBaseAdapter(this, pics, R.id.handler);
        lista.setDragNDropAdapter(adapter);
        lista.setOnItemDragNDropListener(new DragNDropListView.OnItemDragNDropListener() {

            @Override
            public void onItemDrag(DragNDropListView parent, View view, int position, long id) {

            }

            @Override
            public void onItemDrop(DragNDropListView parent, View view, int startPosition, int endPosition, long id) {
                // Moves the dragged item, so dragging from 0 to 3 in [A,B,C,D] gives [B,C,D,A].
                pics.add(endPosition, pics.remove(startPosition));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.pick, menu);
        // The pick menu is reused here, minus its select-all entry.
        menu.removeItem(R.id.action_select_all);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_invert:
                DragNDropBaseAdapter adapter = (DragNDropBaseAdapter) lista.getAdapter();
                adapter.reverse();
                break;
            case R.id.action_done:
                // RESULT_OK marks the order as confirmed; leaving with back keeps the default
                // RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
        // Handled items still reach the superclass, and the method returns that result rather than
        // true.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        Tracker t = ((App) this.getApplication()).getTracker();
        t.enableAutoActivityTracking(true);
        // The screen name is set before sending so that the hit carries it.
        t.setScreenName("Tela de Ordenacao");
        t.send(new HitBuilders.AppViewBuilder().build());
        super.onStart();
    }
}
