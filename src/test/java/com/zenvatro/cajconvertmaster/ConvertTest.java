/*
 * Drives the home convert buttons end to end under Robolectric. A test writes a CAJ file into the
 * app's files dir and taps a convert button. It answers the system picker with the file's Uri,
 * then waits for the background conversion to start ConvertResultActivity. It then checks the
 * saved file, the type icon and the newest history row. The before-method stores a user and grants
 * storage permission, so a tap reaches the picker rather than login or a permission prompt. Other
 * tests cover files handed over by VIEW or SEND intents, a repeated file, type and size checks,
 * server and save failures, and denied permission.
 */
package com.zenvatro.cajconvertmaster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.zenvatro.cajconvertmaster.home.ConvertResultActivity;
import com.zenvatro.cajconvertmaster.home.MainActivity;
import com.zenvatro.cajconvertmaster.home.bean.ConvertHistoryBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** A CAJ file converted to PDF or Word, from the convert tab to the result page. */
public class ConvertTest extends AppTestBase {

    /**
     * Twelve UTF-8 bytes; each successful conversion must save exactly these bytes under the
     * target name, and the history tab later shows their size as "12 B".
     */
    static final byte[] CONTENT = "CAJ document".getBytes(StandardCharsets.UTF_8);

    /**
     * Runs before every test, so tests that need no user or no permission must undo it, as
     * deniedStoragePermissionOpensAppSettings does with denyPermissions.
     */
    @Before
    public void loggedIn() {
        storeUser("13800001111");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Writes the content into files/incoming under the given name and returns the file. mkdirs
     * only matters on the first call. The subfolder keeps inputs apart from the outputs, which the
     * tests expect at the root of the files dir, so paper.caj and paper.pdf never share a folder.
     */
    static File file(String name, byte[] content) throws Exception {
        File dir = new File(app().getFilesDir(), "incoming");
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), content);
        return file;
    }

    /** Taps a convert button and answers the system picker with the file. */
    static void pick(MainActivity main, int button, File file) {
        main.findViewById(button).performClick();
        // The picker intent is also queued among plain started activities; nextStarted drops it
        // there, so resultPage's peek can only see the activity the conversion opens.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Replies as the picker would, with RESULT_OK and the file Uri as data; the app's result
        // handling then checks the file and starts the conversion.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Waits for the result page that the conversion opens, and opens it. */
    ConvertResultActivity resultPage() {
        // The conversion runs off the main thread, so this polls until some start is queued; the
        // class-name assert below fails if it was not the result page.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = nextStarted();
        assertEquals(ConvertResultActivity.class.getName(), intent.getComponent().getClassName());
        // Launches the page with the very intent the app built, so the page reads whatever extras
        // the conversion put in it.
        return start(ConvertResultActivity.class, intent);
    }

    static List<ConvertHistoryBean> history() {
        // Reads every history row straight from the app's DAO; callers treat the last row as the
        // newest and an empty list as proof that nothing was saved.
        return CMApplication.getInstance().getDaoSession().getConvertHistoryBeanDao().loadAll();
    }

    private void assertSuccess(ConvertResultActivity page, String name, int icon) throws Exception {
        assertEquals(name, ((TextView) page.findViewById(R.id.tv_file_name)).getText().toString());
        ImageView type = page.findViewById(R.id.iv_doc_type);
        assertEquals(icon, shadowOf(type.getDrawable()).getCreatedFromResId());
        // The output is expected at the root of the files dir under the target name, with the
        // picked bytes unchanged.
        assertArrayEquals(CONTENT, Files.readAllBytes(new File(app().getFilesDir(), name).toPath()));
        List<ConvertHistoryBean> history = history();
        assertEquals(name, history.get(history.size() - 1).getTargetFileName());
    }

    @Test
    public void pdfConversionSavesFileAndHistoryAndShowsSuccessPage() throws Exception {
        MainActivity main = startMain();
        pick(main, R.id.llc_home_convert_pdf, file("paper.caj", CONTENT));
        assertSuccess(resultPage(), "paper.pdf", R.mipmap.convert_result_pdf);
        // Doc type 1 goes with PDF; the Word test below expects 2.
        assertEquals(1, history().get(0).getDocType());
    }

    @Test
    public void wordConversionUsesTypeTwoAndWordIcon() throws Exception {
        MainActivity main = startMain();
        pick(main, R.id.llc_home_convert_word, file("paper.caj", CONTENT));
        assertSuccess(resultPage(), "paper.doc", R.mipmap.convert_result_word);
        assertEquals(2, history().get(0).getDocType());
        // The Word button also sends convert type "2" to the server.
        assertEquals("2", appServer.lastConvertType());
    }

    @Test
    public void sameFileAgainGoesToHistoryWithoutUpload() throws Exception {
        MainActivity main = startMain();
        File caj = file("paper.caj", CONTENT);
        pick(main, R.id.llc_home_convert_pdf, caj);
        resultPage();
        // Zeroes the server's upload count so the repeat pick can show that it uploads nothing.
        appServer.reset();

        pick(main, R.id.llc_home_convert_pdf, caj);
        idle();
        // The repeat is recognised locally: a toast names the existing paper.pdf, the pager moves
        // to the history tab at index 1, and no second row is written.
        assertEquals("文件已转换，请查看记录的paper.pdf文件", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.view_page2)).getCurrentItem());
        assertEquals(0, appServer.uploadCount());
        assertEquals(1, history().size());
    }

    @Test
    public void fileHandedOverIsTheNextTapsFile() throws Exception {
        Uri viewed = Uri.fromFile(file("viewed.caj", CONTENT));
        // A file handed over by an ACTION_VIEW launch takes the picker's place, so the next tap
        // converts it without starting any activity for result.
        MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_VIEW, viewed));
        main.findViewById(R.id.llc_home_convert_word).performClick();
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertSuccess(resultPage(), "viewed.doc", R.mipmap.convert_result_word);

        File shared = file("shared.caj", CONTENT);
        // SEND carries a content Uri from the app's FileProvider rather than a file Uri, so both
        // Uri schemes are exercised.
        Uri content = FileProvider.getUriForFile(app(), "com.zenvatro.cajconvertmaster.fileprovider", shared);
        main.receiveActionSend(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, content));
        main.findViewById(R.id.llc_home_convert_pdf).performClick();
        assertSuccess(resultPage(), "shared.pdf", R.mipmap.convert_result_pdf);

        // A handed-over file that is not .caj is refused at once with the type toast.
        main.receiveActionSend(new Intent(Intent.ACTION_VIEW, Uri.fromFile(file("notes.txt", CONTENT))));
        assertEquals(app().getString(R.string.file_type_no_match), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fileHandedOverAfterRecreationReachesTheShownHomeTab() throws Exception {
        // The handed-over file must reach the home tab shown after recreation, not one left from
        // before it.
        MainActivity main = recreate(startMain());
        main.receiveActionSend(new Intent(Intent.ACTION_VIEW, Uri.fromFile(file("viewed.caj", CONTENT))));
        main.findViewById(R.id.llc_home_convert_pdf).performClick();
        assertSuccess(resultPage(), "viewed.pdf", R.mipmap.convert_result_pdf);
    }

    @Test
    public void viewNowClosesResultAndShowsHistoryTab() throws Exception {
        MainActivity main = startMain();
        pick(main, R.id.llc_home_convert_pdf, file("paper.caj", CONTENT));
        ConvertResultActivity page = resultPage();
        page.findViewById(R.id.tv_now_view).performClick();
        idle();
        assertTrue(page.isFinishing());
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.view_page2)).getCurrentItem());
    }

    @Test
    public void pickedFileIsCheckedForTypeAndSize() throws Exception {
        MainActivity main = startMain();
        pick(main, R.id.llc_home_convert_pdf, file("notes.txt", CONTENT));
        assertEquals(app().getString(R.string.file_type_no_match), ShadowToast.getTextOfLatestToast());

        File large = file("large.caj", CONTENT);
        try (RandomAccessFile raf = new RandomAccessFile(large, "rw")) {
            // 20 * 1024 * 1024 + 1 = 20971520 + 1 = 20971521 bytes, one byte above 20 MiB, so the
            // size check rather than the type check refuses it; setLength pads the file without
            // writing data.
            raf.setLength(20 * 1024 * 1024 + 1);
        }
        pick(main, R.id.llc_home_convert_pdf, large);
        assertEquals(app().getString(R.string.file_too_large_tips), ShadowToast.getTextOfLatestToast());
        // Neither refused file reaches the server.
        assertEquals(0, appServer.uploadCount());
    }

    @Test
    public void serverErrorsOnUploadAndDownloadShowTheirMessage() throws Exception {
        MainActivity main = startMain();
        // An empty file is refused on upload, and the server's message is what the toast must
        // show.
        pick(main, R.id.llc_home_convert_pdf, file("empty.caj", new byte[0]));
        waitFor(() -> "文件为空，上传失败".equals(ShadowToast.getTextOfLatestToast()));

        pick(main, R.id.llc_home_convert_pdf, file("paper.caj", CONTENT));
        // The main looper is not run, so the download is asked for only after the server forgot.
        while (appServer.uploadCount() == 0) {
            Thread.sleep(10);
        }
        // Once the upload is counted, the reset makes the server lose the file, so the later
        // download gets the not-found message.
        appServer.reset();
        waitFor(() -> "文件不存在，请重新上传".equals(ShadowToast.getTextOfLatestToast()));
        // A failed download leaves no history row.
        assertTrue(history().isEmpty());
    }

    @Test
    public void deniedStoragePermissionOpensAppSettings() {
        shadowOf(app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = startMain();
        main.findViewById(R.id.llc_home_convert_pdf).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Feeds the captured request code back as a denial, as the system dialog would; the app
        // then toasts and opens its own details page in system settings.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("权限不足，请进入设置打开权限", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
    }

    @Test
    public void noServerShowsNetworkError() throws Exception {
        appServer.stop();
        payServer.stop();
        // With no server listening, the conversion's request cannot connect and the generic
        // network_error string must be shown.
        appServer = null;
        MainActivity main = startMain();
        pick(main, R.id.llc_home_convert_pdf, file("paper.caj", CONTENT));
        waitFor(() -> app().getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void saveFailureShowsFailurePage() throws Exception {
        // A directory already sitting at the target path makes saving paper.pdf fail. The result
        // page is then expected in its failure layout, which has no file name view, and no history
        // row is written.
        new File(app().getFilesDir(), "paper.pdf").mkdirs();
        MainActivity main = startMain();
        pick(main, R.id.llc_home_convert_pdf, file("paper.caj", CONTENT));
        ConvertResultActivity page = resultPage();
        assertNull(page.findViewById(R.id.tv_file_name));
        assertTrue(history().isEmpty());
    }
}
