package com.apexstudycenter.schoolmanagementsystem;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.apexstudycenter.schoolmanagementsystem.Activity.StudyMaterial.*;
import com.apexstudycenter.schoolmanagementsystem.Network.Webutlis.Links;
import java.util.concurrent.locks.LockSupport;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import server.StudyMaterialServer;

@RunWith(RobolectricTestRunner.class)
public class StudyMaterialTest {
    private final StudyMaterialServer server = new StudyMaterialServer();

    @Before
    public void startServer() throws Exception {
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void listShowsTheFolderWithEditAndDeleteForStaffOnly() {
        var row = row(open(StudyMaterialActivity.class, "4"), 1);
        assertEquals("Cell diagram 2026-01-11 2", text(row, R.id.folder_name) + " "
                + text(row, R.id.created_date_txt) + " " + text(row, R.id.material_id));
        assertEquals(View.GONE, row.findViewById(R.id.edit_icon).getVisibility());
        assertEquals(View.VISIBLE, row(open(StudyMaterialActivity.class, "1"), 1).findViewById(R.id.edit_icon).getVisibility());
    }

    @Test
    public void staffTapOpensEachMaterialInItsScreen() {
        var host = open(StudyMaterialActivity.class, "1");
        assertEquals("application/pdf", shadowOf(tap(host, 0, OpenPDFFileActivity.class)).getNextStartedActivity().getType());
        assertTrue(shadowOf(tap(host, 1, MaterialShowActivity.class)).getContentView() instanceof ImageView);
        assertTrue(shadowOf(tap(host, 3, PlayerActivity.class)).getContentView() instanceof VideoView);
    }

    @Test
    public void downloadGoesIntoTheAppFolderUnderPictures() {
        var context = RuntimeEnvironment.getApplication();
        Links.INSTANCE.create_image_folder("http://127.0.0.1:8080/files/cell.jpg", context);
        var request = shadowOf(shadowOf(context.getSystemService(DownloadManager.class)).getRequest(0));
        assertTrue(request.getDestination().getPath().endsWith("/Pictures/School Management System/cell.jpg"));
    }

    @Test
    public void studentOpensWhileAttemptsRemainAndIsToldWhenNoneDo() {
        var host = open(FolderNameActivity.class, "4");
        row(host, 2).performClick();
        assertEquals(host.getString(R.string.no_attempts_left), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
        awaitList(host, () -> row(host, 1).performClick());
        assertEquals(MaterialShowActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", host.getList().get(1).getmRemainingAttempts());
    }

    @Test
    public void deleteRemovesTheMaterial() {
        var host = open(SubFolderActivity.class, "1");
        awaitList(host, () -> row(host, 0).findViewById(R.id.delete_icon).performClick());
        assertEquals("2", host.getList().get(0).getStudyMaterialId());
    }

    @Test
    public void editRenamesTheMaterialAtThatPosition() {
        var host = open(SubSubFolderActivity.class, "1");
        row(host, 3).findViewById(R.id.edit_icon).performClick();
        var dialog = ShadowAlertDialog.getLatestAlertDialog();
        var name = (EditText) shadowOf(dialog).getView();
        assertEquals("Lab experiment", name.getText().toString());
        name.setText("Lab safety");
        awaitList(host, () -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        assertEquals("Lab safety", host.getList().get(3).getStudyMaterialName());
    }

    private StudyMaterialHostActivity open(Class<? extends StudyMaterialHostActivity> host, String userType) {
        var controller = Robolectric.buildActivity(host, new Intent().putExtra("user_type", userType));
        return awaitList(controller.get(), controller::setup);
    }

    private <T extends Activity> T tap(Activity host, int position, Class<T> screen) {
        row(host, position).performClick();
        var started = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private <T extends StudyMaterialHostActivity> T awaitList(T host, Runnable action) {
        var before = host.getList();
        action.run();
        for (int i = 0; i < 100 && host.getList() == before; i++) {
            LockSupport.parkNanos(50_000_000);
            ShadowLooper.idleMainLooper();
        }
        return host;
    }

    private View row(Activity host, int position) {
        RecyclerView list = host.findViewById(R.id.study_material_rv);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
