package com.fentavel.kindergarten;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fentavel.kindergarten.common.UserManager;
import com.fentavel.kindergarten.http.RetrofitServiceManager;
import com.fentavel.kindergarten.mvp.model.bean.AlbumBean;
import com.fentavel.kindergarten.mvp.ui.activity.AddPictureActivity;
import com.fentavel.kindergarten.mvp.ui.activity.AlbumActivity;
import com.fentavel.kindergarten.mvp.ui.activity.AlbumDetailsActivity;
import com.fentavel.kindergarten.mvp.ui.activity.ClassAlbumActivity;
import com.fentavel.kindergarten.mvp.ui.activity.CreateAlbumActivity;
import com.fentavel.kindergarten.mvp.ui.activity.LargeImageActivity;
import com.fentavel.kindergarten.mvp.ui.activity.MainActivity;
import com.fentavel.kindergarten.mvp.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubserver.ApiServer;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15 class albums and publishing, J16 the photo viewer, J17 create an album and add pictures. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    private static final String PRINCIPAL = "13800000004", PARENT = "13800000003";
    private ApiServer api;
    private TestScheduler clock;
    private Application app;

    @Before
    public void setUp() throws Exception {
        api = TestSupport.server();
        clock = TestSupport.fakeClock();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** Starts the app logged in and taps 相册 on the home menu. */
    private <T extends Activity> T openAlbum(String phone, int role, Class<T> screen) {
        UserManager.getInstance().markFirstOpenDone(app);
        System.out.println("T79 " + System.currentTimeMillis());
        UserManager.getInstance().markFirstLoginDone(app);
        System.out.println("T80 " + System.currentTimeMillis());
        UserManager.getInstance().saveUser(app,
                RetrofitServiceManager.getService().login(phone, "123456", role).blockingFirst().data);
        System.out.println("T82 " + System.currentTimeMillis());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("T83 " + System.currentTimeMillis());
        TestSupport.passSplash(clock);
        System.out.println("T84 " + System.currentTimeMillis());
        MainActivity main = TestSupport.follow(splash, MainActivity.class);
        System.out.println("T85 " + System.currentTimeMillis());
        View item = withText(main.getWindow().getDecorView(), "相册");
        System.out.println("T86 " + System.currentTimeMillis());
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        System.out.println("T87 " + System.currentTimeMillis());
        item.performClick();
        System.out.println("T88 " + System.currentTimeMillis());
        return TestSupport.follow(main, screen);
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Answers the gallery pick the screen started with small real image files. */
    private void pick(Activity screen, String... names) throws Exception {
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        ClipData clip = null;
        for (String name : names) {
            File file = new File(app.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            if (clip == null) clip = new ClipData("", new String[]{"image/*"}, item);
            else clip.addItem(item);
        }
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, result);
    }

    /** Publishes photos to 小一班 from the class album screen: class dialog, photo sheet, gallery. */
    private void publish(ClassAlbumActivity screen, String... names) throws Exception {
        screen.findViewById(R.id.publishView).performClick();
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.tagFlowLayout);
        View tag = withText(dialog, "小一班");
        if (!tag.isSelected()) tag.performClick(); // the dialog keeps its choice for the next batch
        ShadowDialog.getLatestDialog().findViewById(R.id.okView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.albumView).performClick();
        pick(screen, names);
    }

    private List<Map<String, Object>> picturesOfClass11() {
        return api.store.where("pictures", p -> Store.num(p.get("classId")) == 11);
    }

    private static <T extends RecyclerView.Adapter<?>> T adapter(Activity screen, int id) {
        @SuppressWarnings("unchecked") T adapter = (T) ((RecyclerView) screen.findViewById(id)).getAdapter();
        return adapter;
    }

    @Test
    public void principalPublishesTwoPhotosToAClassAndItsParentSeesThem() throws Exception {
        ClassAlbumActivity classAlbum = openAlbum(PRINCIPAL, 4, ClassAlbumActivity.class);
        TestSupport.waitFor("albums", () -> withText(classAlbum.findViewById(R.id.recyclerView), "1张") != null);

        publish(classAlbum, "j15a.png", "j15b.png");
        TestSupport.waitFor("stored", () -> picturesOfClass11().size() == 3);
        assertTrue(api.files.containsKey("j15a.png") && api.files.containsKey("j15b.png"));
        TestSupport.waitFor("reloaded", () -> withText(classAlbum.findViewById(R.id.recyclerView), "3张") != null);
        assertEquals("上传成功", TestSupport.lastToast());

        // a second batch is counted afresh
        publish(classAlbum, "j15c.png");
        TestSupport.waitFor("second batch", () -> picturesOfClass11().size() == 4);

        AlbumActivity album = openAlbum(PARENT, 3, AlbumActivity.class);
        assertEquals(View.GONE, album.findViewById(R.id.publish_view).getVisibility());
        List<AlbumBean> shown = ((com.fentavel.kindergarten.adapter.AlbumAdapter) adapter(album, R.id.recycler_view)).a();
        TestSupport.waitFor("parent's album", () -> shown.size() == 2);
        List<String> urls = new ArrayList<>();
        for (AlbumBean.TheDataBean p : shown.get(0).getTheData()) urls.add(p.getPictureUrl());
        assertEquals(3, urls.size());
        assertTrue(urls.get(2).endsWith("/files/j15a.png") || urls.get(2).endsWith("/files/j15b.png"));
    }

    @Test
    public void principalDeletesAPhotoAndSavesOneParentSeesNoDelete() throws Exception {
        // the principal opens 小一班 from the class albums
        ClassAlbumActivity classAlbum = openAlbum(PRINCIPAL, 4, ClassAlbumActivity.class);
        RecyclerView albums = classAlbum.findViewById(R.id.recyclerView);
        TestSupport.waitFor("albums", () -> albums.getChildCount() == 2);
        albums.getChildAt(0).performClick();
        AlbumActivity album = TestSupport.follow(classAlbum, AlbumActivity.class);
        RecyclerView timeline = album.findViewById(R.id.recycler_view);
        TestSupport.waitFor("timeline", () -> timeline.getChildCount() > 0
                && timeline.getChildAt(0).findViewById(R.id.iv_preview) != null);
        timeline.getChildAt(0).findViewById(R.id.iv_preview).performClick();
        AlbumDetailsActivity details = TestSupport.follow(album, AlbumDetailsActivity.class);
        RecyclerView grid = details.findViewById(R.id.album_details_recycler_view);
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(details).peekNextStartedActivityForResult();
        LargeImageActivity viewer = TestSupport.follow(details, LargeImageActivity.class);

        api.files.put("photo-401.jpg", java.nio.file.Files.readAllBytes(pngFile().toPath()));
        viewer.findViewById(R.id.img_download).performClick();
        TestSupport.waitFor("saved", () -> "图片保存成功！".equals(TestSupport.lastToast()));
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").listFiles();
        assertTrue(saved != null && saved.length == 1 && saved[0].length() > 0);

        assertEquals(View.VISIBLE, viewer.findViewById(R.id.img_delete).getVisibility());
        viewer.findViewById(R.id.img_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        TestSupport.waitFor("deleted", viewer::isFinishing);
        assertNull(api.store.find("pictures", "id", 401));
        assertEquals(1003, shadowOf(viewer).getResultCode());
        shadowOf(details).receiveResult(opened.intent, 1003, shadowOf(viewer).getResultIntent());
        assertEquals(0, ((com.fentavel.kindergarten.adapter.AlbumPhotoAdapter) grid.getAdapter()).a().size());
    }

    private File pngFile() throws Exception {
        File file = new File(app.getCacheDir(), "seed.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void parentSeesNoDelete() {
        AlbumActivity album = openAlbum(PARENT, 3, AlbumActivity.class);
        RecyclerView timeline = album.findViewById(R.id.recycler_view);
        TestSupport.waitFor("timeline", () -> timeline.getChildCount() > 0
                && timeline.getChildAt(0).findViewById(R.id.iv_preview) != null);
        timeline.getChildAt(0).findViewById(R.id.iv_preview).performClick();
        AlbumDetailsActivity details = TestSupport.follow(album, AlbumDetailsActivity.class);
        ((RecyclerView) details.findViewById(R.id.album_details_recycler_view)).getChildAt(0).performClick();
        LargeImageActivity viewer = TestSupport.follow(details, LargeImageActivity.class);
        assertEquals(View.GONE, viewer.findViewById(R.id.img_delete).getVisibility());
    }

    @Test
    public void createdAlbumListsThePicturesAddedToIt() throws Exception {
        openAlbum(PRINCIPAL, 4, ClassAlbumActivity.class);
        CreateAlbumActivity create = Robolectric.buildActivity(CreateAlbumActivity.class).setup().get();
        TestSupport.waitFor("classes", () -> withText(create.findViewById(R.id.spinner), "小一班") != null);
        ((EditText) create.findViewById(R.id.name_edit)).setText("春游");
        create.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitFor("created", create::isFinishing);
        Map<String, Object> made = api.store.find("albums", "albumName", "春游");
        assertNotNull(made);
        assertEquals(11, Store.num(made.get("classId")));

        Intent intent = new Intent(app, AddPictureActivity.class).putExtra("albumId", Store.num(made.get("id")));
        // not made visible: Robolectric cannot decode the picked files into the grid on this JVM
        AddPictureActivity add = Robolectric.buildActivity(AddPictureActivity.class, intent).create().start().resume().get();
        add.findViewById(R.id.img_add).performClick();
        pick(add, "j17a.png", "j17b.png");
        assertEquals(2, adapter(add, R.id.add_picture_recycler_view).getItemCount());
        add.findViewById(R.id.add_picture_btn_submit).performClick();
        TestSupport.waitFor("added", () -> api.store.where("pictures", p -> p.get("albumsId").equals(made.get("id"))).size() == 2);

        ClassAlbumActivity classAlbum = Robolectric.buildActivity(ClassAlbumActivity.class).setup().get();
        TestSupport.waitFor("listed", () -> withText(classAlbum.findViewById(R.id.recyclerView), "春游") != null);
    }
}
