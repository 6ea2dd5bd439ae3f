/*
 * Robolectric tests, with native graphics, that drive the album screens against the stubserver
 * ApiServer. They cover publishing to a class, the photo viewer with its save and delete actions,
 * a teacher's own uploads, and creating an album and adding pictures to it. A gallery pick is
 * answered by building the result intent by hand from small PNG files in the cache dir. A camera
 * shot is answered by writing the file the screen asked for. Assertions check toasts, adapter
 * data, the loading fragment, and the rows and uploaded files the server keeps.
 */
package com.fentavel.kindergarten;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.fentavel.kindergarten.adapter.AlbumAdapter;
import com.fentavel.kindergarten.adapter.AlbumPhotoAdapter;
import com.fentavel.kindergarten.mvp.model.bean.AlbumBean;
import com.fentavel.kindergarten.mvp.ui.activity.AddPictureActivity;
import com.fentavel.kindergarten.mvp.ui.activity.AlbumActivity;
import com.fentavel.kindergarten.mvp.ui.activity.AlbumDetailsActivity;
import com.fentavel.kindergarten.mvp.ui.activity.ClassAlbumActivity;
import com.fentavel.kindergarten.mvp.ui.activity.CreateAlbumActivity;
import com.fentavel.kindergarten.mvp.ui.activity.LargeImageActivity;
import com.fentavel.kindergarten.mvp.ui.activity.MainActivity;
import com.fentavel.kindergarten.mvp.ui.activity.MyPictureActivity;
import com.fentavel.kindergarten.mvp.ui.activity.SchoolAlbumActivity;
import com.fentavel.kindergarten.mvp.ui.activity.SingleImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubserver.ApiServer;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Class albums and publishing, the photo viewer, creating an album and adding pictures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumTest {
    /**
     * Each phone is always paired with the same role value in these tests: PRINCIPAL with 4,
     * PARENT with 3, TEACHER with 5.
     */
    private static final String PRINCIPAL = "13800000004", PARENT = "13800000003", TEACHER = "13800000005";
    private ApiServer api;
    private TestScheduler clock;
    private Application app;
    /**
     * This is the grid opened by the last openViewer call; delete hands the viewer's result back
     * to it.
     */
    private AlbumDetailsActivity grid;

    @Before
    public void setUp() throws Exception {
        api = TestSupport.server();
        clock = TestSupport.fakeClock();
        app = RuntimeEnvironment.getApplication();
        // Granted up front so that the gallery, camera and save paths run without a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** Starts the app logged in and taps 相册 on the home menu. */
    private <T extends Activity> T openAlbum(String phone, int role, Class<T> screen) {
        // The menu entry opens a different screen depending on the role, so the caller names the
        // class to follow: ClassAlbumActivity for the principal, AlbumActivity for parent and
        // teacher.
        MainActivity main = TestSupport.start(phone, role, clock);
        TestSupport.tapMenu(main, "相册");
        return TestSupport.follow(main, screen);
    }

    private File image(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        // A 2×2 RGB PNG is enough to give a non-empty, decodable image to upload.
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Answers the gallery pick that the screen started with these files. */
    private void pick(Activity screen, File... files) {
        // The request must be the next pending startActivityForResult, and it must be a
        // GET_CONTENT pick; it is taken so the result goes back under its request code.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // A multi-select result comes as ClipData. The first file seeds it and the rest are added,
        // so at least one file must be passed.
        ClipData clip = new ClipData("", new String[]{"image/*"}, new ClipData.Item(Uri.fromFile(files[0])));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        Intent result = new Intent();
        result.setClipData(clip);
        // Delivers RESULT_OK and the clip to the screen's onActivityResult.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, result);
    }

    /** Publishes to 小一班 from the class albums: class dialog, then the photo sheet's entry (gallery or camera). */
    private void publish(ClassAlbumActivity screen, int source) {
        screen.findViewById(R.id.publishView).performClick();
        View tag = TestSupport.withText(ShadowDialog.getLatestDialog().findViewById(R.id.tagFlowLayout), "小一班");
        if (!tag.isSelected()) tag.performClick(); // the dialog keeps its choice for the next batch
        ShadowDialog.getLatestDialog().findViewById(R.id.okView).performClick();
        // After OK, the latest dialog is the photo-source sheet, so source picks gallery or camera
        // from it.
        ShadowDialog.getLatestDialog().findViewById(source).performClick();
    }

    /** Drags the photo pages a little towards the next one, slowly, lets go and lets the pager settle. */
    private static void dragPartway(RecyclerView pages) {
        // The move and the release come one second apart each, so the drag is slow and does not
        // fling. At 40 px from the centre it is far less than half a page, so the pager should
        // snap back.
        long t = SystemClock.uptimeMillis();
        float x = pages.getWidth() / 2f, y = pages.getHeight() / 2f;
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x - 40, y, 0));
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x - 40, y, 0));
        // Idles one second of looper time so the snap animation can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private int picturesOf301() {
        // Store.num turns the stored albumsId into a number, so the comparison with 301 works.
        return api.store.where("pictures", p -> Store.num(p.get("albumsId")) == 301).size();
    }

    private static void waitForRows(RecyclerView list) {
        // A row counts only once it carries R.id.iv_preview, so a first child without one does not
        // end the wait.
        TestSupport.waitFor("rows", () -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.iv_preview) != null);
    }

    /** Timeline → grid → viewer on the first photo of the newest day. */
    private LargeImageActivity openViewer(AlbumActivity album) {
        RecyclerView timeline = album.findViewById(R.id.recycler_view);
        waitForRows(timeline);
        // The first row is the newest day, and its preview opens that day's grid.
        timeline.getChildAt(0).findViewById(R.id.iv_preview).performClick();
        grid = TestSupport.follow(album, AlbumDetailsActivity.class);
        ((RecyclerView) grid.findViewById(R.id.album_details_recycler_view)).getChildAt(0).performClick();
        return TestSupport.follow(grid, LargeImageActivity.class);
    }

    /** Confirms the delete and hands the viewer's result back to the screen that opened it. */
    private void delete(LargeImageActivity viewer, Activity opener) {
        viewer.findViewById(R.id.img_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        TestSupport.waitFor("deleted", viewer::isFinishing);
        assertNull(api.store.find("pictures", "id", 401));
        // The viewer must finish with result code 1003. That code is replayed to the opener,
        // together with the viewer's own intent and result data, as the system would deliver it.
        assertEquals(1003, shadowOf(viewer).getResultCode());
        shadowOf(opener).receiveResult(viewer.getIntent(), 1003, shadowOf(viewer).getResultIntent());
    }

    @Test
    public void principalPublishesTwoPhotosToAClassAndItsParentSeesThem() throws Exception {
        ClassAlbumActivity classAlbum = openAlbum(PRINCIPAL, 4, ClassAlbumActivity.class);
        // Album 301 starts with one picture, shown as the 1张 count label.
        TestSupport.waitFor("albums", () -> TestSupport.withText(classAlbum.findViewById(R.id.recyclerView), "1张") != null);
        publish(classAlbum, R.id.albumView);
        pick(classAlbum, image("published-a.png"), image("published-b.png"));
        // The two picked files plus the picture already there make 3 in album 301.
        TestSupport.waitFor("stored", () -> picturesOf301() == 3);
        // Uploaded files are kept by the server under their original file names.
        assertTrue(api.files.containsKey("published-a.png") && api.files.containsKey("published-b.png"));
        TestSupport.waitFor("reloaded", () -> TestSupport.withText(classAlbum.findViewById(R.id.recyclerView), "3张") != null);
        assertEquals("上传成功", TestSupport.lastToast());
        // The loading fragment must be gone once the batch has been published.
        assertNull(classAlbum.getSupportFragmentManager().findFragmentByTag("LOADING_UTILS"));
        publish(classAlbum, R.id.albumView);
        pick(classAlbum, image("published-c.png")); // a second batch is counted afresh
        // One more picture on top of the three, so the count only matches if this second batch is
        // not mixed with the first.
        TestSupport.waitFor("second batch", () -> picturesOf301() == 4);

        // A parent sees the same pictures through AlbumActivity, where the publish button is
        // hidden.
        AlbumActivity album = openAlbum(PARENT, 3, AlbumActivity.class);
        assertEquals(View.GONE, album.findViewById(R.id.publish_view).getVisibility());
        waitForRows(album.findViewById(R.id.recycler_view));
        List<AlbumBean> days = ((AlbumAdapter) ((RecyclerView) album.findViewById(R.id.recycler_view)).getAdapter()).getData();
        // Two days: today's day holds the three uploads and the other day holds the seeded
        // picture. The third entry of today must be from the first batch, so within a day the
        // newer picture, c, comes first.
        assertEquals(2, days.size());
        assertEquals(3, days.get(0).getTheData().size());
        assertTrue(days.get(0).getTheData().get(2).getPictureUrl().matches(".*/files/published-[ab].png"));
        LargeImageActivity viewer = openViewer(album);
        assertEquals(View.GONE, viewer.findViewById(R.id.img_delete).getVisibility());
        dragPartway(viewer.findViewById(R.id.viewPager)); // the next photo shows at the edge, then the pager snaps back
        assertEquals("1", TestSupport.text(viewer.getWindow().getDecorView(), R.id.tv_num));
    }

    @Test
    public void aPhotoTakenWhileTheScreenIsRecreatedIsStillUploaded() throws Exception {
        MainActivity main = TestSupport.start(PRINCIPAL, 4, clock);
        TestSupport.tapMenu(main, "相册");
        // The controller is built by hand from the started intent so the test can recreate the
        // screen later.
        ActivityController<ClassAlbumActivity> screen = Robolectric.buildActivity(ClassAlbumActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        TestSupport.waitFor("albums", () -> TestSupport.withText(screen.get().findViewById(R.id.recyclerView), "1张") != null);
        publish(screen.get(), R.id.shotView);
        ShadowActivity.IntentForResult camera = shadowOf(screen.get()).getNextStartedActivityForResult();
        // The screen names the camera output file. The test writes a JPEG under that name in ygjx
        // on external storage, where the screen reads the shot from.
        String shot = ((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment();
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(Environment.getExternalStorageDirectory(), "ygjx/" + shot));
        screen.recreate(); // the system drops the screen while the camera is open
        // The result reaches the recreated instance with no data intent, so the upload can only
        // rely on what the screen kept across recreation.
        shadowOf(screen.get()).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        TestSupport.waitFor("uploaded", () -> api.files.containsKey(shot));
    }

    @Test
    public void aBatchWithAFailedUploadIsReportedAndNotPublished() throws Exception {
        ClassAlbumActivity classAlbum = openAlbum(PRINCIPAL, 4, ClassAlbumActivity.class);
        RecyclerView albums = classAlbum.findViewById(R.id.recyclerView);
        // Two album rows are listed; the first opens the album the publish below goes to.
        TestSupport.waitFor("albums", () -> albums.getChildCount() == 2);
        albums.getChildAt(0).performClick();
        AlbumActivity album = TestSupport.follow(classAlbum, AlbumActivity.class);
        // The title turns to the class name once the classes are loaded, and the publish dialog
        // needs those classes.
        TestSupport.waitFor("classes", () -> TestSupport.text(album.getWindow().getDecorView(), R.id.title_view).equals("小一班"));
        album.findViewById(R.id.publish_view).performClick();
        TestSupport.withText(ShadowDialog.getLatestDialog().findViewById(R.id.tag_flow_layout), "小一班").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_from_gallery_view).performClick();
        // A zero-byte file is created beside a good image to make one upload of the batch fail.
        File empty = new File(app.getCacheDir(), "batch-b.png");
        assertTrue(empty.createNewFile());
        pick(album, image("batch-a.png"), empty); // an empty file: its upload fails
        // Waits for either outcome, so a wrong publish shows up as a bad count rather than a
        // timeout.
        TestSupport.waitFor("answer", () -> "上传失败".equals(TestSupport.lastToast()) || picturesOf301() > 1);
        // Only the seeded picture remains: the good file of the failed batch is not published
        // either.
        assertEquals(1, picturesOf301());
    }

    @Test
    public void aSecondPickBeforeTheFirstIsUploadedPublishesEachPhotoOnce() throws Exception {
        ClassAlbumActivity classAlbum = openAlbum(PRINCIPAL, 4, ClassAlbumActivity.class);
        classAlbum.findViewById(R.id.btn_right).performClick();
        SchoolAlbumActivity school = TestSupport.follow(classAlbum, SchoolAlbumActivity.class);
        // The button does nothing until the classes arrive, so it is tapped on each check until a
        // dialog with the flow layout appears.
        TestSupport.waitFor("classes", () -> {
            school.findViewById(R.id.at_add_picture).performClick(); // opens the class dialog once the classes are in
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.flowlayout) != null;
        });
        TestSupport.withText(ShadowDialog.getLatestDialog().findViewById(R.id.flowlayout), "学校相册").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.classes_conform).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_open_album).performClick();
        // The first batch is picked, and the second pick follows before its uploads can finish.
        pick(school, image("school-a.png"), image("school-b.png"));
        school.findViewById(R.id.at_add_picture).performClick(); // the dialog keeps its choice
        ShadowDialog.getLatestDialog().findViewById(R.id.classes_conform).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_open_album).performClick();
        pick(school, image("school-c.png"));
        // These are real-time sleeps, not steps of the fake clock, so the uploads can run while
        // the test waits.
        Thread.sleep(1000);
        TestSupport.idle(); // every upload has its token and starts
        Thread.sleep(1000); // and ends before the screen counts any of them
        TestSupport.waitFor("published", () -> "上传成功".equals(TestSupport.lastToast()));
        // Three pictures, one per picked file: no photo is published twice across the two batches.
        assertEquals(3, api.store.where("pictures", p -> Store.num(p.get("classId")) == 1).size());
    }

    @Test
    public void principalSavesAndDeletesAPhotoAndTheGridDropsIt() throws Exception {
        ClassAlbumActivity classAlbum = openAlbum(PRINCIPAL, 4, ClassAlbumActivity.class);
        RecyclerView albums = classAlbum.findViewById(R.id.recyclerView);
        TestSupport.waitFor("albums", () -> albums.getChildCount() == 2);
        albums.getChildAt(0).performClick();
        LargeImageActivity viewer = openViewer(TestSupport.follow(classAlbum, AlbumActivity.class));

        viewer.findViewById(R.id.img_download).performClick();
        // Saving writes the photo into DCIM/Camera on external storage, which must then hold
        // exactly one non-empty file.
        TestSupport.waitFor("saved", () -> "图片保存成功！".equals(TestSupport.lastToast()));
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        assertTrue(camera.listFiles().length == 1 && camera.listFiles()[0].length() > 0);
        // The single-photo viewer saves a full address as it shows it.
        Intent single = new Intent(app, SingleImageActivity.class).putExtra("picUrl", "http://127.0.0.1:" + api.port() + "/files/photo-401.jpg");
        // The wait ends on either the second file or the failure toast, so a failed save is caught
        // by the assertion below rather than by a timeout.
        Robolectric.buildActivity(SingleImageActivity.class, single).setup().get().findViewById(R.id.download_view).performClick();
        TestSupport.waitFor("saved again", () -> camera.listFiles().length == 2 || "图片保存失败！".equals(TestSupport.lastToast()));
        assertEquals(2, camera.listFiles().length);

        // Deleting picture 401 empties the grid, which held only that photo.
        delete(viewer, grid);
        assertEquals(0, ((AlbumPhotoAdapter) ((RecyclerView) grid.findViewById(R.id.album_details_recycler_view)).getAdapter()).getData().size());
    }

    @Test
    public void teacherDeletesOnlyFromHerOwnUploads() {
        AlbumActivity album = openAlbum(TEACHER, 5, AlbumActivity.class);
        // Delete stays hidden in the class album for the teacher.
        assertEquals(View.GONE, openViewer(album).findViewById(R.id.img_delete).getVisibility());
        album.findViewById(R.id.my_upload_view).performClick();
        MyPictureActivity mine = TestSupport.follow(album, MyPictureActivity.class);
        RecyclerView photos = mine.findViewById(R.id.recyclerView);
        // The teacher has exactly one upload of her own, shown once its image view is bound.
        TestSupport.waitFor("my photos", () -> photos.getChildCount() == 1 && photos.getChildAt(0).findViewById(R.id.imageView) != null);
        photos.getChildAt(0).performClick();
        delete(TestSupport.follow(mine, LargeImageActivity.class), mine);
        // The returned result makes the list reload, and the reloaded list is empty.
        TestSupport.waitFor("reloaded", () -> ((AlbumPhotoAdapter) photos.getAdapter()).getData().isEmpty());
    }

    @Test
    public void createdAlbumListsThePicturesAddedToIt() throws Exception {
        TestSupport.login(PRINCIPAL, 4);
        CreateAlbumActivity create = Robolectric.buildActivity(CreateAlbumActivity.class).setup().get();
        // The spinner fills with classes from the server; submitting before they arrive would not
        // pick a class.
        TestSupport.waitFor("classes", () -> TestSupport.withText(create.findViewById(R.id.spinner), "小一班") != null);
        ((EditText) create.findViewById(R.id.name_edit)).setText("春游");
        create.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitFor("created", create::isFinishing);
        Map<String, Object> made = api.store.find("albums", "albumName", "春游");
        // The new album is stored under classId 11.
        assertEquals(11, Store.num(made.get("classId")));

        // AddPictureActivity takes the album's id from the albumId extra.
        Intent intent = new Intent(app, AddPictureActivity.class).putExtra("albumId", Store.num(made.get("id")));
        AddPictureActivity add = Robolectric.buildActivity(AddPictureActivity.class, intent).setup().get();
        add.findViewById(R.id.img_add).performClick();
        pick(add, image("added-a.png"), image("added-b.png"));
        // Both picked files show as items before submit.
        assertEquals(2, ((RecyclerView) add.findViewById(R.id.add_picture_recycler_view)).getAdapter().getItemCount());
        add.findViewById(R.id.add_picture_btn_submit).performClick();
        // Commits the pending fragment transaction so the loader can be found right after the
        // press.
        add.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(add.getSupportFragmentManager().findFragmentByTag("LOADING_UTILS")); // no second press until answered
        // equals compares the two stored objects directly, so albumsId and id must have the same
        // boxed type.
        TestSupport.waitFor("added", () -> api.store.where("pictures", p -> p.get("albumsId").equals(made.get("id"))).size() == 2);
        TestSupport.waitFor("loader closed", () -> add.getSupportFragmentManager().findFragmentByTag("LOADING_UTILS") == null);

        // A fresh ClassAlbumActivity lists the new album by name, with the 2张 label counting its
        // two pictures.
        ClassAlbumActivity classAlbum = Robolectric.buildActivity(ClassAlbumActivity.class).setup().get();
        TestSupport.waitFor("listed", () -> TestSupport.withText(classAlbum.findViewById(R.id.recyclerView), "春游") != null);
        assertNotNull(TestSupport.withText(classAlbum.findViewById(R.id.recyclerView), "2张"));
    }
}
