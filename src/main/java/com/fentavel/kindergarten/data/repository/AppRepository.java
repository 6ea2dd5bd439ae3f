/*
 * Lists every server call the presenters use, each as an RxJava Observable of the ResultData
 * envelope. Each fits RxUtil.handleResult, which turns it into its data or a HostServiceException
 * carrying the server message. Calls that only change something answer ResultData<String>, so
 * after handleResult a success without data arrives as an empty string and means done. Each answer
 * type lines up with the view callback that shows it, as the comments below trace.
 */
package com.fentavel.kindergarten.data.repository;

import com.fentavel.kindergarten.http.ResultData;
import com.fentavel.kindergarten.mvp.model.bean.ActivityBean;
import com.fentavel.kindergarten.mvp.model.bean.AlbumBean;
import com.fentavel.kindergarten.mvp.model.bean.AttendanceBean;
import com.fentavel.kindergarten.mvp.model.bean.BabyBean;
import com.fentavel.kindergarten.mvp.model.bean.BannerBean;
import com.fentavel.kindergarten.mvp.model.bean.ChatListBean;
import com.fentavel.kindergarten.mvp.model.bean.ChatRecordsBean;
import com.fentavel.kindergarten.mvp.model.bean.ClassAlbumBean;
import com.fentavel.kindergarten.mvp.model.bean.ClassAttendanceBean;
import com.fentavel.kindergarten.mvp.model.bean.ClassBean;
import com.fentavel.kindergarten.mvp.model.bean.ClassListAttendanceBean;
import com.fentavel.kindergarten.mvp.model.bean.CourseBean;
import com.fentavel.kindergarten.mvp.model.bean.DynamicBean;
import com.fentavel.kindergarten.mvp.model.bean.GroupMemberBean;
import com.fentavel.kindergarten.mvp.model.bean.NoticeBean;
import com.fentavel.kindergarten.mvp.model.bean.OrderEntity;
import com.fentavel.kindergarten.mvp.model.bean.PictureBean;
import com.fentavel.kindergarten.mvp.model.bean.PriceBean;
import com.fentavel.kindergarten.mvp.model.bean.RecipeBean;
import com.fentavel.kindergarten.mvp.model.bean.SchoolBean;
import com.fentavel.kindergarten.mvp.model.bean.StoryBean;
import com.fentavel.kindergarten.mvp.model.bean.Teacher;
import com.fentavel.kindergarten.mvp.model.bean.TeacherListAttendanceBean;
import com.fentavel.kindergarten.mvp.model.bean.UpdateBean;
import com.fentavel.kindergarten.mvp.model.bean.User;
import com.fentavel.kindergarten.mvp.model.bean.VideoListBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * The server calls the presenters make; AppModel implements each by forwarding to ApiService.
 */
public interface AppRepository {
    Observable<ResultData<String>> addAlbum(String albumName, int classId);
    Observable<ResultData<String>> addCourse(String schedules);
    Observable<ResultData<String>> addRecipe(String date, String restaurant, int id, List<String> data);
    Observable<ResultData<String>> copyRecipe(String date);
    /**
     * Answers with one string per card, the list shape BindCardView.onBindResult receives.
     */
    Observable<ResultData<List<String>>> bindCards(List<String> data);
    /**
     * pageNum and pageSize pick one slice; ChatRecordsBean.hasNextPage says whether to ask for
     * pageNum + 1. groupId is a ChatListBean id from getChatList.
     */
    Observable<ResultData<ChatRecordsBean>> getChatRecords(int groupId, int pageNum, int pageSize);
    /**
     * getNotice and getMyNotice share the NoticeBean list type, so HomeView.showNotices and
     * MyNoticeView.showNotices each accept either answer.
     */
    Observable<ResultData<List<NoticeBean>>> getNotice();
    Observable<ResultData<List<NoticeBean>>> getMyNotice();
    Observable<ResultData<List<StoryBean>>> getStory();
    Observable<ResultData<List<SchoolBean>>> getSchool();
    Observable<ResultData<String>> feedBack(String content);
    Observable<ResultData<ActivityBean>> getActivityStatus();
    Observable<ResultData<List<CourseBean>>> getCourse(int pagination, String date);
    Observable<ResultData<List<ChatListBean>>> getChatList();
    Observable<ResultData<String>> changePwd(String old, String pwd);
    /**
     * Both order calls take the same pay and goods types and answer a String; this one matches
     * PayView.startPay, createWxOrder matches PayView.startWxPay.
     */
    Observable<ResultData<String>> createOrder(int payType, int goodsType);
    Observable<ResultData<String>> createWxOrder(int payType, int goodsType);
    Observable<ResultData<GroupMemberBean>> getMember(int classId);
    Observable<ResultData<List<PictureBean>>> getPictures(int id);
    Observable<ResultData<ClassAlbumBean>> getClassAlbums();
    Observable<ResultData<List<VideoListBean>>> loadVideoList(int id);
    Observable<ResultData<List<BannerBean>>> getBanner();
    Observable<ResultData<List<DynamicBean>>> getDynamicList();
    Observable<ResultData<List<Teacher>>> getTeachers(int classId);
    Observable<ResultData<String>> sendCode(String phone);
    /**
     * endTime comes before startTime in this parameter list, so passing a CourseBean's start and
     * end in reading order swaps them; id, teacherId and classId match CourseBean's id, teacher id
     * and classId.
     */
    Observable<ResultData<String>> updateCourse(String curriculumName, String endTime, String startTime, int id, int teacherId, int classId);
    Observable<ResultData<String>> copyCourse(String createDate, int classId);
    Observable<ResultData<List<BabyBean>>> getBabyList();
    Observable<ResultData<List<AlbumBean>>> getAlbumList(int classId);
    Observable<ResultData<List<AlbumBean.TheDataBean>>> getMyPicture(int classId);
    /**
     * Overloaded with uploadImages(int, List<String>) below: a List<Integer> first argument
     * selects this class-ids form, an int selects the album form.
     */
    Observable<ResultData<String>> uploadImages(List<Integer> classIds, List<String> picUrls);
    Observable<ResultData<String>> deleteAlbum(int albumId);
    Observable<ResultData<String>> deleteImage(int pictureId);
    Observable<ResultData<String>> uploadImage(int albumId, String images);
    Observable<ResultData<String>> publishNotice(String title, String content, List<Integer> chatWithId, List<String> imgs);
    Observable<ResultData<String>> uploadImages(int albumId, List<String> imgs);
    Observable<ResultData<String>> updateAvatar(String avatar);
    /**
     * Answers with the updated student, the type UserView.showStudent takes.
     */
    Observable<ResultData<User.StudentBean>> updateBabyAvatar(String avatar, int id);
    Observable<ResultData<List<AttendanceBean>>> getAttendanceList(int month, int year);
    Observable<ResultData<String>> verifyCode(String phone, String code);
    Observable<ResultData<String>> verifyPhone(String phone, int status);
    /**
     * Answers with the User that LoginView.onLoginSuccess receives and UserManager.saveUser
     * stores.
     */
    Observable<ResultData<User>> login(String phone, String pwd, int type);
    /**
     * Answers with the chosen student, the type HomeView.saveStudent takes.
     */
    Observable<ResultData<User.StudentBean>> changeBaby(int id);
    /**
     * Overload without a code: three arguments resolve here, while a fourth String argument
     * selects the form below.
     */
    Observable<ResultData<User>> register(String phone, String pwd, int roleId);
    Observable<ResultData<User>> register(String phone, String pwd, int type, String code);
    /**
     * Adds type and userTypeId to getAttendanceList's month and year and answers the same list
     * type.
     */
    Observable<ResultData<List<AttendanceBean>>> getAttendRecords(int month, int year, int type, int userTypeId);
    /**
     * Paged by pageNum for one day string, as getTeacherAttendance is.
     */
    Observable<ResultData<ClassAttendanceBean>> getStudentAttendance(int classId, String day, int pageNum);
    Observable<ResultData<String>> forgetPwd(String phone, String pwd, String code);
    /**
     * Bound card ids, the list AttendanceView.checkBindCard and BindCardView.fillCardNumbers take.
     */
    Observable<ResultData<List<String>>> getCards();
    /**
     * Paged by pager_index and page_size; the whole OrderEntity goes to OrderView.showOrders.
     */
    Observable<ResultData<OrderEntity>> getOrder(int pager_index, int page_size);
    Observable<ResultData<List<PriceBean>>> getPrice();
    /**
     * The class list in the form MyPictureView.showClasses takes.
     */
    Observable<ResultData<List<ClassBean>>> getClasses();
    Observable<ResultData<List<ClassListAttendanceBean>>> getClassAttendanceStatistics(String day);
    Observable<ResultData<TeacherListAttendanceBean>> getTeacherAttendance(String day, int pageNum);
    Observable<ResultData<String>> changeSchool(int schoolId);
    /**
     * The UpdateBean answer is the type both MainView.onUpdateResult and UserView.showUpdate take.
     */
    Observable<ResultData<UpdateBean>> checkGrade(String appType, String version);
    Observable<ResultData<List<RecipeBean>>> getRecipe(String date);
    Observable<ResultData<String>> delectPic(int id);
    Observable<ResultData<String>> deletePic(int id);
}
