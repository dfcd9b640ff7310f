/*
 * Fills the history tab either through real conversions or by direct DAO inserts, then reads its
 * RecyclerView rows back. convert reuses ConvertTest's pick and drops the result page's start
 * intent without launching it, so main stays on screen and its list is what gets read. Swipe menu
 * items are addressed by position within the row's swipe_right group.
 */
package com.zenvatro.cajconvertmaster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvatro.cajconvertmaster.home.MainActivity;
import com.zenvatro.cajconvertmaster.home.bean.ConvertHistoryBean;

import org.junit.Test;

import java.io.InputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The history tab lists the conversions and its swipe menu shares and deletes them. */
public class HistoryTest extends AppTestBase {

    private static void convert(MainActivity main, int button, String name) throws Exception {
        ConvertTest.pick(main, button, ConvertTest.file(name, ConvertTest.CONTENT));
        // Waits for the background conversion to queue the result page, then removes that intent
        // so the next convert's wait does not see it.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        nextStarted();
    }

    private static RecyclerView showHistory(MainActivity main) {
        tab(main, R.id.rb_history);
        return main.findViewById(R.id.recycler_view);
    }

    private static void tab(MainActivity main, int button) {
        main.findViewById(button).performClick();
        // Runs a second's worth of posted and delayed main looper work so the tab switch and any
        // list refresh settle before views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_file_name)).getText().toString();
    }

    private static View menuItem(RecyclerView list, int row, int item) {
        ViewGroup menu = list.getChildAt(row).findViewById(R.id.swipe_right);
        return menu.getChildAt(item);
    }

    @Test
    public void conversionsAreListedAndSwipeMenuSharesAndDeletes() throws Exception {
        storeUser("13800001111");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = startMain();
        // The list is fetched before any conversion and reused after returning to the tab, so the
        // same RecyclerView must refresh to show both rows.
        RecyclerView list = showHistory(main);
        tab(main, R.id.rb_convert);
        convert(main, R.id.llc_home_convert_pdf, "first.caj");
        convert(main, R.id.llc_home_convert_word, "second.caj");
        showHistory(main);

        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        // Row 0 is the newest conversion, the Word one.
        assertEquals("second.doc", name(list, 0));
        ImageView icon = row.findViewById(R.id.iv_doc_type);
        assertEquals(R.mipmap.convert_result_word, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // "12 B" is the size of CONTENT; the time text is checked only for its length of 16
        // characters.
        assertEquals("12 B", ((TextView) row.findViewById(R.id.tv_file_size)).getText().toString());
        assertEquals(16, ((TextView) row.findViewById(R.id.tv_convert_time)).getText().length());

        menuItem(list, 0, 1).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a send intent; its stream Uri must open through the content resolver
        // to the saved bytes.
        Uri shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = app().getContentResolver().openInputStream(shared)) {
            assertArrayEquals(ConvertTest.CONTENT, in.readAllBytes());
        }

        // Child 0 deletes: the row leaves both the adapter and the database, and the PDF row moves
        // up to position 0.
        menuItem(list, 0, 0).performClick();
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("first.pdf", name(list, 0));
        List<ConvertHistoryBean> history = ConvertTest.history();
        assertEquals(1, history.size());
        assertEquals("first.pdf", history.get(0).getTargetFileName());
    }

    @Test
    public void noHistoryShowsEmptyState() {
        MainActivity main = startMain();
        showHistory(main);
        // With no user stored and no rows, the empty-state layout is shown.
        assertEquals(View.VISIBLE, main.findViewById(R.id.llc_not_history).getVisibility());
    }

    @Test
    public void rowsAreOrderedNewestFirst() {
        // Rows go in out of order (1000, 3000, 2000) with each name built from the sixth
        // constructor argument. The expected 3000, 2000, 1000 shows the list sorts on that value,
        // descending, not by insertion.
        for (long time : new long[]{1000, 3000, 2000}) {
            CMApplication.getInstance().getDaoSession().getConvertHistoryBeanDao().insert(
                    new ConvertHistoryBean(null, "md5", 1, "a.caj", time + ".pdf", time, 0, 0, 1));
        }
        RecyclerView list = showHistory(startMain());
        assertEquals(Arrays.asList("3000.pdf", "2000.pdf", "1000.pdf"),
                Arrays.asList(name(list, 0), name(list, 1), name(list, 2)));
    }
}
