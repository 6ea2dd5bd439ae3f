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
    public void schoolAlbumAndViewers() throws Exception {
        ApiServer api = TestSupport.server();
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        UserManager.getInstance().saveUser(app, RetrofitServiceManager.getService().login("13800000004", "123456", 4).blockingFirst().data);
        SchoolAlbumActivity school = Robolectric.buildActivity(SchoolAlbumActivity.class).setup().get();
        TestSupport.waitFor("classes", () -> { View v = school.findViewById(R.id.at_add_picture); v.performClick(); return ShadowDialog.getLatestDialog() != null; });
        View tags = ShadowDialog.getLatestDialog().findViewById(R.id.flowlayout);
        ((ViewGroup) tags).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.classes_conform).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_open_album).performClick();
        Intent request = shadowOf(school).getNextStartedActivityForResult().intent;
        File f = new File(app.getCacheDir(), "s1.png");
        try (FileOutputStream out = new FileOutputStream(f)) { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out); }
        shadowOf(school).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        TestSupport.waitFor("school pic", () -> api.store.where("pictures", p -> Store.num(p.get("classId")) == 1).size() == 1);
        TestSupport.waitFor("toast", () -> "上传成功".equals(TestSupport.lastToast()));
        System.out.println("SCHOOL OK " + api.store.where("pictures", p -> Store.num(p.get("classId")) == 1));
        // camera path
        ShadowDialog.getLatestDialog();
        school.findViewById(R.id.at_add_picture).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.classes_conform).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_take_photo).performClick();
        Intent cam = shadowOf(school).getNextStartedActivityForResult().intent;
        Uri out = cam.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        System.out.println("CAM " + cam + " out=" + out);
        try (FileOutputStream o = new FileOutputStream(out.getPath())) { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o); }
        shadowOf(school).receiveResult(cam, Activity.RESULT_OK, null);
        TestSupport.waitFor("school pic 2", () -> api.store.where("pictures", p -> Store.num(p.get("classId")) == 1).size() == 2);

        Intent single = new Intent(app, SingleImageActivity.class).putExtra("picUrl", "127.0.0.1:" + api.port() + "/files/s1.png");
        SingleImageActivity s = Robolectric.buildActivity(SingleImageActivity.class, single).setup().get();
        s.findViewById(R.id.download_view).performClick();
        TestSupport.waitFor("saved single", () -> "图片保存成功！".equals(TestSupport.lastToast()));
        ArrayList<NoticeUrlBean> urls = new Gson2().urls("127.0.0.1:" + api.port() + "/files/s1.png");
        LargeImage2Activity l2 = Robolectric.buildActivity(LargeImage2Activity.class, new Intent(app, LargeImage2Activity.class).putParcelableArrayListExtra("datas", urls)).setup().get();
        TestSupport.idle();
        System.out.println("L2 " + ((TextView) l2.findViewById(R.id.current_pos)).getText() + "/" + ((TextView) l2.findViewById(R.id.total_count)).getText());
    }
    static class Gson2 { ArrayList<NoticeUrlBean> urls(String u) { return new com.google.gson.Gson().fromJson("[{\"url\":\"" + u + "\"}]", new com.google.gson.reflect.TypeToken<ArrayList<NoticeUrlBean>>(){}.getType()); } }
}
