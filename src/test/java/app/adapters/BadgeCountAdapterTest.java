/*
 * Binds a run of counts through BadgeCountAdapter and reads the text each row shows, checking the
 * short forms on both sides of each unit boundary.
 */
package app.adapters;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.R;
import app.data.model.ItemAction;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BadgeCountAdapterTest {

    @Test
    public void countsShortenAtEachBoundary() {
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        BadgeCountAdapter adapter = new BadgeCountAdapter();
        parent.setAdapter(adapter);
        List<ItemAction> actions = new ArrayList<>();
        // The counts sit at or just below each boundary: 1000 switches to k, 10000 to w and
        // 100000000 to E.
        for (int count : new int[] {999, 1000, 9999, 10000, 99999999, 100000000, 150000000}) {
            actions.add(new ItemAction(R.drawable.ic_star, count, 1, false));
        }
        adapter.setNewData(actions);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < actions.size(); i++) {
            // A fresh holder for each position keeps text from an earlier bind from carrying over.
            BaseViewHolder holder = adapter.createViewHolder(parent, 0);
            adapter.bindViewHolder(holder, i);
            shown.add(((TextView) holder.getView(R.id.countText)).getText().toString());
        }
        // One decimal is kept after dividing, so 9999 gives 9.999k, shown as 10.0k, and 99999999
        // gives 9999.9999w, shown as 10000.0w.
        assertEquals(asList("999", "1.0k", "10.0k", "1.0w", "10000.0w", "1.0E", "1.5E"), shown);
    }
}
