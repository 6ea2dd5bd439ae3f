/*
 * Robolectric tests that drive the daily-life screens end to end against an in-process stub API
 * server. Each one starts from the home screen, taps through menus, dialogs and pickers, and then
 * checks both the views and the rows or files the server kept. setUp gives every test a fresh
 * server, a TestScheduler and granted camera and storage permissions, and tearDown resets RxJava's
 * global hooks so nothing installed for one test leaks into the next. Asynchronous results are
 * awaited by polling a condition with TestSupport.waitFor rather than by fixed pauses.
 */
package com.fentavel.kindergarten;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TimePicker;

import com.fentavel.kindergarten.mvp.ui.activity.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recipes, courses, stories, water and air, the comment screens, and new friends. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DailyTest {
    /**
     * Stub server; tests assert against its store tables and its files map, which is keyed by
     * uploaded file name.
     */
    private ApiServer api;
    /**
     * TestScheduler handed to TestSupport.start so the app's timed work runs on a clock the test
     * controls.
     */
    private TestScheduler clock;
    private Application app;

    /**
     * Permissions are granted before any screen opens, so the photo flows pass their permission
     * checks without a prompt.
     */
    @Before
    public void setUp() throws Exception {
        api = TestSupport.server();
        clock = TestSupport.fakeClock();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Clears any scheduler hooks installed during the test; without this a later test could
        // run on this test's scheduler.
        RxJavaPlugins.reset();
    }

    /** Taps the home menu entry with that label and opens the screen it starts. */
    private static <T extends Activity> ActivityController<T> tap(MainActivity main, String label, Class<T> screen) {
        // The started intent is checked against the expected class first, so a wrong menu mapping
        // fails here with both class names rather than later with a cast or missing view.
        TestSupport.tapMenu(main, label);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The screen is built from the captured intent so its extras reach it, and setup runs it
        // through create, start and resume.
        return Robolectric.buildActivity(screen, next).setup();
    }

    /** Answers the time picker the screen opened. */
    private static void pickTime(int hour, int minute) {
        // Relies on the time picker being the most recent alert dialog; the TimePicker is found by
        // type anywhere under the dialog's decor view.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TimePicker picker = (TimePicker) TestSupport.find(dialog.getWindow().getDecorView(), v -> v instanceof TimePicker);
        picker.setHour(hour);
        picker.setMinute(minute);
        // The positive button commits the choice, and idling afterwards lets the screen's time
        // callback update its fields before the next step.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
    }

    @Test
    public void principalAddsALunchWithAPhotoAndCopiesTheWeek() throws Exception {
        // The controller is kept, not just the activity, so the screen can be paused and resumed
        // later to make it reload.
        ActivityController<RecipeActivity> opened = tap(TestSupport.start("13800000004", 4, clock), "食谱", RecipeActivity.class);
        RecipeActivity recipes = opened.get();
        // For this account the list always has five meal slots; slot 2 is lunch, which the meal
        // type on the add screen confirms.
        TestSupport.waitFor("slots", () -> TestSupport.count(recipes, R.id.recycler_view) == 5);
        TestSupport.row(recipes, R.id.recycler_view, 2).findViewById(R.id.cb_select).performClick();
        AddRecipeActivity add = TestSupport.follow(recipes, AddRecipeActivity.class);
        assertEquals("午餐", TestSupport.text(add.getWindow().getDecorView(), R.id.meal_type));

        ((EditText) add.findViewById(R.id.meal_details)).setText("红烧鸡腿、米饭");
        // Row 0 of the photo list is the entry that opens the chooser dialog, whose gallery item
        // starts the pick below.
        TestSupport.row(add, R.id.recyclerView, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_img_gallery).performClick();
        File photo = new File(app.getCacheDir(), "lunch.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 4x4 PNG is written so the upload has image content to send.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        // Hands the file URI back as the gallery would, with no gallery app involved.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Two rows: the picked photo now sits beside the entry tapped at row 0.
        assertEquals(2, TestSupport.count(add, R.id.recyclerView));
        // an upload that fails (the photo is gone) publishes nothing; saving once it is back does
        byte[] png = Files.readAllBytes(photo.toPath());
        assertTrue(photo.delete());
        add.findViewById(R.id.save).performClick();
        TestSupport.waitFor("upload failed", () -> "图片上传失败".equals(TestSupport.lastToast()));
        // A failed upload leaves the add screen open, so the user can save again.
        assertFalse(add.isFinishing());
        Files.write(photo.toPath(), png);
        add.findViewById(R.id.save).performClick();
        TestSupport.waitFor("added", add::isFinishing);
        assertTrue(api.files.containsKey("lunch.png"));

        // The new lunch appears only after pause and resume, so the recipe list reloads on resume.
        opened.pause().resume();
        TestSupport.waitFor("lunch shown", () -> "红烧鸡腿、米饭".equals(TestSupport.text(TestSupport.row(recipes, R.id.recycler_view, 2), R.id.tv_recipe_name)));
        assertEquals(1, ((RecyclerView) TestSupport.row(recipes, R.id.recycler_view, 2).findViewById(R.id.rv_cook_list)).getAdapter().getItemCount());

        // 复制: this week's meals go to the next week, the same weekday holding the same meals
        recipes.findViewById(R.id.topbar_copy).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.d_conform).performClick();
        TestSupport.waitFor("copied", () -> "复制成功".equals(TestSupport.lastToast()));
        List<String> next = new ArrayList<>();
        // Collects the names of recipes dated exactly today plus seven days; the two expected are
        // the seeded breakfast and the lunch just added.
        for (Map<String, Object> c : api.store.where("recipes", c -> LocalDate.now().plusDays(7).toString().equals(c.get("date")))) next.add((String) c.get("name"));
        assertEquals(2, next.size());
        assertTrue(next.toString(), next.contains("牛奶、鸡蛋、小花卷") && next.contains("红烧鸡腿、米饭"));
    }

    @Test
    public void parentReadsTheDaysRecipesWithoutEditing() {
        RecipeActivity recipes = tap(TestSupport.start("13800000003", 3, clock), "食谱", RecipeActivity.class).get();
        // The same screen gives a parent two rows, where the principal saw five slots.
        TestSupport.waitFor("recipes", () -> TestSupport.count(recipes, R.id.recycler_view) == 2);
        View lunch = TestSupport.row(recipes, R.id.recycler_view, 1);
        assertEquals("番茄炒蛋、米饭、青菜豆腐汤", TestSupport.text(lunch, R.id.tv_recipe_name));
        // No select box and no copy button: a parent can only read.
        assertEquals(View.GONE, lunch.findViewById(R.id.cb_select).getVisibility());
        assertNull(recipes.findViewById(R.id.topbar_copy));
        // the arrows move a week: the same weekday a week later, then back
        recipes.findViewById(R.id.al_right).performClick();
        // The date label shows the ISO date; the right arrow moves it seven days ahead and the
        // left arrow brings it back to today.
        assertEquals(LocalDate.now().plusDays(7).toString(), TestSupport.text(recipes.getWindow().getDecorView(), R.id.mouth));
        recipes.findViewById(R.id.al_left).performClick();
        assertEquals(LocalDate.now().toString(), TestSupport.text(recipes.getWindow().getDecorView(), R.id.mouth));
    }

    @Test
    public void teacherAddsTwoCoursesAndEditsTheTimesOfOne() {
        ActivityController<CourseActivity> opened = tap(TestSupport.start("13800000005", 5, clock), "课程", CourseActivity.class);
        CourseActivity course = opened.get();
        // Two courses are seeded before any are added.
        TestSupport.waitFor("courses", () -> TestSupport.count(course, R.id.step_view) == 2);

        course.findViewById(R.id.publish_view).performClick();
        AddCourseActivity add = TestSupport.follow(course, AddCourseActivity.class);
        // Row 0 exists when the screen opens; row 1 is created by the add button. Course 0 gets
        // 08:00 to 08:30 and course 1 gets 12:00 to 14:30.
        for (int i = 0; i < 2; i++) {
            if (i > 0) add.findViewById(R.id.add_course_view).performClick();
            View row = TestSupport.row(add, R.id.recyclerView, i);
            ((EditText) row.findViewById(R.id.et_container)).setText(i == 0 ? "早操" : "午睡");
            // The teacher list loads asynchronously, so the tap is repeated until a showing dialog
            // contains a ListView.
            TestSupport.waitFor("teachers", () -> {
                row.findViewById(R.id.tv_teacher).performClick();
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && TestSupport.find(d.getWindow().getDecorView(), v -> v instanceof ListView) != null;
            });
            ListView teachers = (ListView) TestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof ListView);
            // Position 0 picks the first teacher in the list.
            teachers.performItemClick(null, 0, 0);
            // The day field opens the start-time picker and the end-time field opens the end-time
            // picker.
            row.findViewById(R.id.tv_day).performClick();
            pickTime(i == 0 ? 8 : 12, 0);
            row.findViewById(R.id.tv_end_time).performClick();
            pickTime(i == 0 ? 8 : 14, 30);
        }
        add.findViewById(R.id.upload_view).performClick();
        TestSupport.waitFor("added", add::isFinishing);

        opened.pause().resume();
        // Four rows: the two seeded courses plus the two added.
        TestSupport.waitFor("four courses", () -> TestSupport.count(course, R.id.step_view) == 4);
        // Row 0 is the course added first; the edit below changes its times.
        View first = TestSupport.row(course, R.id.step_view, 0);
        assertEquals("08:00-08:30", TestSupport.text(first, R.id.handling_time));
        assertEquals("老师：张丽老师", TestSupport.text(first, R.id.teacher));
        first.findViewById(R.id.edit_btn).performClick();
        EditCourseActivity edit = TestSupport.follow(course, EditCourseActivity.class);
        edit.findViewById(R.id.start_time).performClick();
        pickTime(7, 5);
        edit.findViewById(R.id.end_time).performClick();
        pickTime(7, 40);
        edit.findViewById(R.id.upload_view).performClick();
        TestSupport.waitFor("updated", edit::isFinishing);

        // The stored row keeps the edited start and end times and today's creation date, while the
        // other new course still ends at 14:30.
        Map<String, Object> stored = api.store.find("schedules", "curriculumName", "早操");
        assertEquals("07:05", stored.get("startTime"));
        assertEquals("07:40", stored.get("endTime"));
        assertEquals(LocalDate.now().toString(), stored.get("createDate"));
        assertEquals("14:30", api.store.find("schedules", "curriculumName", "午睡").get("endTime"));
    }

    @Test
    public void storyDetailsShowTheStoredText() {
        StoryActivity stories = tap(TestSupport.start("13800000003", 3, clock), "故事书", StoryActivity.class).get();
        TestSupport.waitFor("stories", () -> TestSupport.count(stories, R.id.recyclerView) == 2);
        TestSupport.row(stories, R.id.recyclerView, 0).performClick();
        StoryDetailsActivity details = TestSupport.follow(stories, StoryDetailsActivity.class);
        WebView page = details.findViewById(R.id.webView);
        // The details page fills its WebView with loadDataWithBaseURL, which the shadow records so
        // the loaded text can be checked.
        TestSupport.waitFor("page", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("小兔子在院子里种下一排萝卜"));
    }

    @Test
    public void waterAirAndCommentScreensSetTheirTitlesAndLists() {
        MainActivity main = TestSupport.start("13800000005", 5, clock);
        // Each title is looked for among all texts shown on the screen, not in a particular view.
        assertTitle(tap(main, "直饮水", WaterActivity.class).get(), "直饮水检测");
        assertTitle(tap(main, "空气检测", AirActivity.class).get(), "空气质量");
        // The comment screens are built directly, without an intent, since no menu entry here
        // leads to them.
        assertTitle(Robolectric.buildActivity(CommentDetailsActivity.class).setup().get(), "点评详情");
        assertTitle(Robolectric.buildActivity(UnCommentListActivity.class).setup().get(), "未点名单");
        for (Class<? extends Activity> type : Arrays.asList(CommentActivity.class, CommentDetailsActivity.class,
                UnCommentListActivity.class, CommentsListActivity.class)) {
            // Reads the private recyclerView field by reflection; a non-null adapter shows each
            // screen attaches one during setup.
            RecyclerView list = ReflectionHelpers.getField(Robolectric.buildActivity(type).setup().get(), "recyclerView");
            assertNotNull(type.getSimpleName(), list.getAdapter());
        }
    }

    private static void assertTitle(Activity screen, String title) {
        List<String> shown = new ArrayList<>();
        TestSupport.texts(screen.getWindow().getDecorView(), shown);
        // The failure message names the screen and lists every text it showed.
        assertTrue(screen.getClass().getSimpleName() + " " + shown, shown.contains(title));
    }
}
