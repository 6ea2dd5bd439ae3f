package com.fentavel.kindergarten;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentavel.kindergarten.common.UserManager;
import com.fentavel.kindergarten.http.RetrofitServiceManager;
import com.fentavel.kindergarten.mvp.model.bean.NoticeUrlBean;
import com.fentavel.kindergarten.mvp.ui.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stubserver.ApiServer;
import stubserver.Store;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Scratch6Test {
    @Test
    public void teacherPublishes() throws Exception {
        ApiServer api = TestSupport.server();
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        UserManager.getInstance().saveUser(app, RetrofitServiceManager.getService().login("13800000005", "123456", 5).blockingFirst().data);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        TestSupport.waitFor("classes", () -> { album.findViewById(R.id.publish_view).performClick(); return ShadowDialog.getLatestDialog() != null; });
        for (int round = 0; round < 2; round++) {
            if (round == 1) { album.findViewById(R.id.publish_view).performClick(); }
            View tags = ShadowDialog.getLatestDialog().findViewById(R.id.tag_flow_layout);
            System.out.println("TAGS " + ((ViewGroup) tags).getChildCount());
            if (round == 0) ((ViewGroup) tags).getChildAt(0).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm_view).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.choose_from_gallery_view).performClick();
            Intent request = shadowOf(album).getNextStartedActivityForResult().intent;
            File f = new File(app.getCacheDir(), "t" + round + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out); }
            shadowOf(album).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
            int want = 2 + round;
            TestSupport.waitFor("pic", () -> api.store.where("pictures", p -> Store.num(p.get("classId")) == 11).size() == want);
        }
        album.findViewById(R.id.my_upload_view).performClick();
        MyPictureActivity mine = TestSupport.follow(album, MyPictureActivity.class);
        TestSupport.waitFor("classes", () -> { mine.findViewById(R.id.publishView).performClick(); return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tagLayout) != null; });
        for (int round = 0; round < 2; round++) {
            if (round == 1) mine.findViewById(R.id.publishView).performClick();
            View tags = ShadowDialog.getLatestDialog().findViewById(R.id.tagLayout);
            if (round == 0) ((ViewGroup) tags).getChildAt(0).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.confirmView).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.text_img_gallery).performClick();
            Intent request = shadowOf(mine).getNextStartedActivityForResult().intent;
            File f = new File(app.getCacheDir(), "m" + round + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out); }
            shadowOf(mine).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
            int want = 4 + round;
            TestSupport.waitFor("mypic", () -> api.store.where("pictures", p -> Store.num(p.get("classId")) == 11).size() == want);
        }
        TestSupport.waitFor("my list", () -> ((com.fentavel.kindergarten.adapter.AlbumPhotoAdapter) ((android.support.v7.widget.RecyclerView) mine.findViewById(R.id.recyclerView)).getAdapter()).a().size() == 5);
        System.out.println("TEACHER OK");
    }
    static class Gson2 { ArrayList<NoticeUrlBean> urls(String u) { return new com.google.gson.Gson().fromJson("[{\"url\":\"" + u + "\"}]", new com.google.gson.reflect.TypeToken<ArrayList<NoticeUrlBean>>(){}.getType()); } }
}
