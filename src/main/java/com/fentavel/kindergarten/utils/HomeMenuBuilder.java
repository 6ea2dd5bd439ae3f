/*
 * Builds the ordered list of home-screen entries, each with a label, an icon resource and an
 * Intent for its screen; no screen is started here. The signed-in user's role_id, read from
 * UserManager again at each check, decides which entries appear and where some of them lead, so a
 * user must be available before this runs. Roles 3, 4 and 5 get special handling; other roles get
 * the shared entries, with the attendance entry left without an Intent. The list holds nine
 * entries, or ten for role 3.
 */
package com.fentavel.kindergarten.utils;

import android.app.Activity;
import android.content.Intent;

import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.common.UserManager;
import com.fentavel.kindergarten.mvp.model.bean.HomeBean;
import com.fentavel.kindergarten.mvp.ui.activity.AirActivity;
import com.fentavel.kindergarten.mvp.ui.activity.AlbumActivity;
import com.fentavel.kindergarten.mvp.ui.activity.AttendanceActivity;
import com.fentavel.kindergarten.mvp.ui.activity.AttendanceOverViewActivity;
import com.fentavel.kindergarten.mvp.ui.activity.ClassAlbumActivity;
import com.fentavel.kindergarten.mvp.ui.activity.ClassAttendanceActivity;
import com.fentavel.kindergarten.mvp.ui.activity.CourseActivity;
import com.fentavel.kindergarten.mvp.ui.activity.KitchenActivity;
import com.fentavel.kindergarten.mvp.ui.activity.NoticeListActivity;
import com.fentavel.kindergarten.mvp.ui.activity.RecipeActivity;
import com.fentavel.kindergarten.mvp.ui.activity.StoryActivity;
import com.fentavel.kindergarten.mvp.ui.activity.VideoListActivity;
import com.fentavel.kindergarten.mvp.ui.activity.WaterActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeMenuBuilder {
    public static List<HomeBean> buildHomeMenu(Activity context) {
        List<HomeBean> homeBeans = new ArrayList<>();
        //实时视频
        HomeBean homeBean = new HomeBean();
        homeBean.setName("实时视频");
        homeBean.setImgId(R.mipmap.icon_video);
        // Role 5 still gets the video entry and its Intent; the entry merely also carries this tip
        // text.
        if (UserManager.getInstance().getUser().getRole_id() == 5) {
            homeBean.setTips("老师暂无权限查看视频");
        }
        Intent videoIntent = new Intent(context, VideoListActivity.class);
        homeBean.setIntentPath(videoIntent);
        homeBeans.add(homeBean);

        HomeBean notice = new HomeBean();
        notice.setName("通知");
        notice.setImgId(R.mipmap.ic_nofice);
        Intent noticeIntent = new Intent(context, NoticeListActivity.class);
        notice.setIntentPath(noticeIntent);
        homeBeans.add(notice);

        HomeBean attendance = new HomeBean();
        attendance.setName("考勤测温");
        attendance.setImgId(R.mipmap.ic_kaoqin);
        Intent attendanceIntent;
        // The attendance target depends on role: 4 gets AttendanceOverViewActivity, 5
        // ClassAttendanceActivity, 3 AttendanceActivity. For any other role no Intent is set, so
        // the entry keeps whatever HomeBean holds by default. Case 3 runs on into default, which
        // only breaks, so it ends the same as a break.
        switch (UserManager.getInstance().getUser().getRole_id()) {
            case 4:
                attendanceIntent = new Intent(context, AttendanceOverViewActivity.class);
                attendance.setIntentPath(attendanceIntent);
                break;
            case 5:
                attendanceIntent = new Intent(context, ClassAttendanceActivity.class);
                attendance.setIntentPath(attendanceIntent);
                break;
            case 3:
                attendanceIntent = new Intent(context, AttendanceActivity.class);
                attendance.setIntentPath(attendanceIntent);
            default:
                break;
        }
        homeBeans.add(attendance);

        HomeBean course = new HomeBean();
        course.setName("课程");
        course.setImgId(R.mipmap.ic_course);
        Intent courseIntent = new Intent(context, CourseActivity.class);
        course.setIntentPath(courseIntent);
        homeBeans.add(course);

        // The kitchen entry exists only for role 3 and sits between course and story, moving every
        // later entry down one position.
        if (UserManager.getInstance().getUser().getRole_id() == 3) {
            HomeBean lightHomeWork = new HomeBean();
            lightHomeWork.setName("明厨亮灶");
            lightHomeWork.setImgId(R.mipmap.ic_fengyu);
            Intent lightHomeWorkIntent = new Intent(context, KitchenActivity.class);
            lightHomeWork.setIntentPath(lightHomeWorkIntent);
            homeBeans.add(lightHomeWork);
        }

        HomeBean story = new HomeBean();
        story.setName("故事书");
        story.setImgId(R.mipmap.story);
        Intent storyIntent = new Intent(context, StoryActivity.class);
        story.setIntentPath(storyIntent);
        homeBeans.add(story);

        HomeBean food = new HomeBean();
        food.setName("食谱");
        food.setImgId(R.mipmap.food);
        Intent foodIntent = new Intent(context, RecipeActivity.class);
        food.setIntentPath(foodIntent);
        homeBeans.add(food);

        HomeBean album = new HomeBean();
        album.setName("相册");
        album.setImgId(R.mipmap.class_photo);
        Intent classAlbumIntent;
        // Role 4 gets the class album; every other role, including roles without special handling
        // elsewhere, gets the general album.
        if (UserManager.getInstance().getUser().getRole_id() == 4) {
            classAlbumIntent = new Intent(context, ClassAlbumActivity.class);
        } else {
            classAlbumIntent = new Intent(context, AlbumActivity.class);
        }
        album.setIntentPath(classAlbumIntent);
        homeBeans.add(album);

        HomeBean water = new HomeBean();
        water.setName("直饮水");
        water.setImgId(R.mipmap.ic_water);
        Intent waterIntent = new Intent(context, WaterActivity.class);
        water.setIntentPath(waterIntent);
        homeBeans.add(water);

        HomeBean air = new HomeBean();
        air.setName("空气检测");
        air.setImgId(R.mipmap.ic_air);
        Intent airIntent = new Intent(context, AirActivity.class);
        air.setIntentPath(airIntent);
        homeBeans.add(air);
        // Each call builds a new list and new Intents, so callers may change the result without
        // affecting later calls.
        return homeBeans;

    }


}
