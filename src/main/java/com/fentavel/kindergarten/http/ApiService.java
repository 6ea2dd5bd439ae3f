/*
 * Declares the HTTP endpoints as a Retrofit interface, each method mapped to a path relative to
 * the base URL, its calls returning RxJava Observables that emit the decoded body. Methods marked
 * FormUrlEncoded send their Field arguments as a form body. GET methods put their Query arguments
 * in the URL. POST methods without parameters send an empty body. Almost every response is wrapped
 * in ResultData typed by its payload, while getStoryDetails returns the raw ResponseBody
 * undecoded. No method takes a token or role, so those must be attached outside this interface.
 */
package com.fentavel.kindergarten.http;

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

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    //**************************************************************登录注册找回密码
    @POST("appuser/getCode")
    @FormUrlEncoded
    Observable<ResultData<String>> getCode(@Field("phone") String phone);

    /**
     * Java tells this register from the four-argument one by parameter list, and the two post to
     * different paths: this one to appuser/register with Role_id.
     */
    @POST("appuser/register")
    @FormUrlEncoded
    Observable<ResultData<User>> register(@Field("phone") String phone, @Field("Role_id") int Role_id, @Field("pwd") String pwd);


    /**
     * Sends the phone and the code the user typed, and gets back a plain String result.
     */
    @POST("appuser/verificationCode")
    @FormUrlEncoded
    Observable<ResultData<String>> verifyCode(@Field("phone") String phone, @Field("code") String code);

    /**
     * Four-argument register posting to appuser/insert; it sends type and code where the other
     * overload sends Role_id.
     */
    @POST("appuser/insert")
    @FormUrlEncoded
    Observable<ResultData<User>> register(@Field("phone") String phone, @Field("pwd") String pwd, @Field("type") int type, @Field("code") String code);

    /**
     * Primitive int arguments such as type are always sent, since they cannot be null.
     */
    @POST("appuser/applogin")
    @FormUrlEncoded
    Observable<ResultData<User>> login(@Field("phone") String phone, @Field("pwd") String pwd, @Field("type") int type);

    /**
     * Checks a phone number against a type before other account steps, and returns a String
     * result.
     */
    @POST("appuser/verificationUser")
    @FormUrlEncoded
    Observable<ResultData<String>> verifyPhone(@Field("phone") String phone, @Field("type") int type);

    /**
     * Sends the new pwd together with the code, which this call needs in place of the old
     * password.
     */
    @POST("appuser/forgetPassword")
    @FormUrlEncoded
    Observable<ResultData<String>> forgetPwd(@Field("phone") String phone, @Field("pwd") String pwd, @Field("code") String code);

    /**
     * Only the new and old passwords are sent; the account they apply to is not a parameter here.
     */
    @FormUrlEncoded
    @POST("appuser/updatePwd")
    Observable<ResultData<String>> changePwd(@Field("pwd") String pwd, @Field("oldPwd") String oldPwd);

    //*********************************************************首页
    @POST("banner/banner")
    Observable<ResultData<List<BannerBean>>> getBanner();

    /**
     * A POST with no fields, like getBanner, that returns the list inside ResultData.
     */
    @POST("dynamic/queryDynamicList")
    Observable<ResultData<List<DynamicBean>>> getDynamicList();

    /**
     * Sends the new avatar as a headPortrait string, for the current user.
     */
    @FormUrlEncoded
    @POST("appuser/UpdateHeadPortrait")
    Observable<ResultData<String>> updateAvatar(@Field("headPortrait") String headPortrait);

    /**
     * Like updateAvatar but aimed at the student with the given id, and returns the updated
     * User.StudentBean.
     */
    @FormUrlEncoded
    @POST("student/updateStudentHeadPortrait")
    Observable<ResultData<User.StudentBean>> updateStudentAvatar(@Field("headPortrait") String headPortrait, @Field("id") int id);

    //*************************************************************通知
    @POST("notice/getNotice")
    Observable<ResultData<List<NoticeBean>>> getNotice();

    /**
     * Same notice type as getNotice but from a different path.
     */
    @POST("notice/getMyNotice")
    Observable<ResultData<List<NoticeBean>>> getMyNotice();

    /**
     * Returns a single ActivityBean, not a list.
     */
    @POST("activities/getActivitiesByUser")
    Observable<ResultData<ActivityBean>> getActivityStatus();

    /**
     * targets and picUrls are Lists, so Retrofit repeats the field per element, e.g. targets [3,
     * 5] becomes targets=3&targets=5; an empty list adds nothing and a null argument is left out.
     */
    @FormUrlEncoded
    @POST("notice/releaseNotice")
    Observable<ResultData<String>> releaseNotice(@Field("content") String content, @Field("title") String title, @Field("targets") List<Integer> targets, @Field("picUrls") List<String> picUrls, @Field("type") int type);


    //*************************************************************相册

    /**
     * 获取班级相册
     */
    @POST("album/getClassAlbums")
    Observable<ResultData<ClassAlbumBean>> getClassAlbums();

    /**
     * Keyed by classId, unlike getPicture, which is keyed by id.
     */
    @FormUrlEncoded
    @POST("picture/getPictureByAlbumsId")
    Observable<ResultData<List<AlbumBean>>> getAlbumPictureList(@Field("classId") int classId);

    @FormUrlEncoded
    @POST("picture/list1")
    Observable<ResultData<List<PictureBean>>> getPicture(@Field("id") int id);

    /**
     * Returns the inner AlbumBean.TheDataBean items rather than whole AlbumBean entries.
     */
    @FormUrlEncoded
    @POST("picture/getMyPictures")
    Observable<ResultData<List<AlbumBean.TheDataBean>>> getMyPicture(@Field("classId") int classId);

    /**
     * 创建相册
     *
     * @param albumName 相册名称
     * @param classId   班级id
     */
    @FormUrlEncoded
    @POST("album/add2")
    Observable<ResultData<String>> createAlbum(@Field("albumName") String albumName, @Field("classId") int classId);

    /**
     * 删除相册
     *
     * @param id 相册id
     */
    @FormUrlEncoded
    @POST("album/delete2")
    Observable<ResultData<String>> deleteAlbum(@Field("id") int id);


    /**
     * 添加相册照片
     *
     * @param albumsId 相册id
     * @param picUrls  地址
     */
    @FormUrlEncoded
    @POST("picture/add1")
    Observable<ResultData<String>> uploadImages(@Field("albumsId") int albumsId, @Field("picUrls") List<String> picUrls);

    /**
     * Same path as uploadImages but sends one picUrls value, so the server gets a single field
     * instead of one per element.
     */
    @FormUrlEncoded
    @POST("picture/add1")
    Observable<ResultData<String>> uploadImage(@Field("albumsId") int albumsId, @Field("picUrls") String picUrls);

    /**
     * deletePic and deletePicture both take an id but post to different paths.
     */
    @FormUrlEncoded
    @POST("picture/del1")
    Observable<ResultData<String>> deletePic(@Field("id") int id);

    @FormUrlEncoded
    @POST("picture/delPicture")
    Observable<ResultData<String>> deletePicture(@Field("id") int id);

    //*******************************************************************家长端相册


    @FormUrlEncoded
    @POST("picture/insertPic")
    Observable<ResultData<String>> insertPic(@Field("classIds") List<Integer> classIds, @Field("picUrls") List<String> picUrls);

    //************************************************************故事

    /**
     * 获取故事列表
     */
    @POST("story/AppGetStories")
    Observable<ResultData<List<StoryBean>>> getStoryList();

    /**
     * 获取故事详情
     */
    @FormUrlEncoded
    @POST("story/AppGetDetails")
    Observable<ResponseBody> getStoryDetails(@Field("id") int id);


    //**************************课程表*****************************

    @FormUrlEncoded
    @POST("schedule/getScheduleByDay")
    Observable<ResultData<List<CourseBean>>> getCourse(@Field("classId") int classId, @Field("createDate") String date);

    /**
     * Sends the date and class for the schedule copy; the result is a plain String.
     */
    @FormUrlEncoded
    @POST("schedule/CopySchedules")
    Observable<ResultData<String>> copyCourse(@Field("createDate") String createDate, @Field("classId") int classId);

    /**
     * schedules is one String, so the caller must encode all the schedule entries into it.
     */
    @FormUrlEncoded
    @POST("schedule/insertSchedulesByDay")
    Observable<ResultData<String>> addCourse(@Field("schedules") String schedules);

    /**
     * The teacher id goes out under the literal form key teacher.id; all six fields are sent every
     * time.
     */
    @FormUrlEncoded
    @POST("schedule/updateSchedule")
    Observable<ResultData<String>> updateCourse(@Field("curriculumName") String curriculumName,
                                                @Field("endTime") String endTime,
                                                @Field("startTime") String startTime,
                                                @Field("id") int id,
                                                @Field("teacher.id") int teacherId,
                                                @Field("classId") int classId
    );

    //*************************食谱********************************************

    @FormUrlEncoded
    @POST("cook//AppGetListByDay")
    Observable<ResultData<List<RecipeBean>>> get_cook(@Field("date") String date);

    /**
     * urls is repeated once per element, and type is always sent.
     */
    @FormUrlEncoded
    @POST("cook/addcookBookByApp")
    Observable<ResultData<String>> addRecipe(@Field("date") String date,
                                             @Field("name") String name,
                                             @Field("type") int type,
                                             @Field("urls") List<String> urls);

    /**
     * Only createTime is sent; no class or recipe id goes with the copy.
     */
    @FormUrlEncoded
    @POST("cook/CopyCookBooks")
    Observable<ResultData<String>> copyRecipe(@Field("createTime") String createTime);

//******************************************************************App升级
    //版本判断
    @FormUrlEncoded
    @POST("appUpgrade/getMaxVersion")
    Observable<ResultData<UpdateBean>> check_grade(@Field("appType") String appType, @Field("version") String version);

    //******************************************************************我的

    @FormUrlEncoded
    @POST("principal/switchSchool")
    Observable<ResultData<String>> changeSchool(@Field("schoolId") int schoolId);

    /**
     * Lists the schools available to changeSchool, whose schoolId picks one.
     */
    @POST("principal/principalSchool")
    Observable<ResultData<List<SchoolBean>>> getSchool();

    //************************意见反馈
    @FormUrlEncoded
    @POST("userFeedback/addUserFeedback")
    Observable<ResultData<String>> feedBack(@Field("content") String content);

    //************************课程表
    @FormUrlEncoded
    @POST("teacher/getTeacherByClassId")
    Observable<ResultData<List<Teacher>>> getTeachers(@Field("classId") int classId);

//****************************考勤
    //获取某月考勤
    @FormUrlEncoded
    @POST("attendanceRecord/qryMyAttendanceRecordList")
    Observable<ResultData<List<AttendanceBean>>> getAttendanceList(@Field("month") int month, @Field("year") int year);

    //获取班级列表考勤
    @GET("attendanceRecord/getClassAttendanceStatistics")
    Observable<ResultData<List<ClassListAttendanceBean>>> getClassAttendanceStatistics(@Query("day") String day);

    //获取班级某天考勤
    @GET("attendanceRecord/getStudentAttendanceByDay")
    Observable<ResultData<ClassAttendanceBean>> getStudentAttendance(@Query("classId") int classId,
                                                                     @Query("day") String day,
                                                                     @Query("pageNum") int pageNum,
                                                                     @Query("pageSize") int pageSize);

    //获取老师某天考勤
    @GET("attendanceRecord/getTeacherAttendanceByDay")
    Observable<ResultData<TeacherListAttendanceBean>> getTeacherAttendance(@Query("day") String day,
                                                                           @Query("pageNum") int pageNum,
                                                                           @Query("pageSize") int pageSize);
    //获取考勤
    @FormUrlEncoded
    @POST("attendanceRecord/getAttendRecordByMonthAndUserType")
    Observable<ResultData<List<AttendanceBean>>> getAttendRecords(@Field("month") int month,
                                                                  @Field("year") int year,
                                                                  @Field("type") int type,
                                                                  @Field("userTypeId") int userTypeId);




    //***************************************************************用户
    @POST("AppParent/getStudentByParentNew")
    Observable<ResultData<List<BabyBean>>> getBabyList();

    /**
     * Takes a studentId, often one from getBabyList, and returns the StudentBean now selected.
     */
    @POST("AppParent/switchStudentNew")
    @FormUrlEncoded
    Observable<ResultData<User.StudentBean>> changeBaby(@Field("studentId") int studentId);


    //*******************************************************************视频端
    @FormUrlEncoded
    @POST("devicePass/newGetToApp")
    Observable<ResultData<List<VideoListBean>>> getVideoList(@Field("isKit") int isKit);

//******************************************************************聊天室
@FormUrlEncoded
    @POST("chatRoom/getMember")
    Observable<ResultData<GroupMemberBean>> getMember(@Field("classId")int classId);
    /**
     * Parameterless POST returning a single String token.
     */
    @POST("chatRoom/getUploadToken")
    Observable<ResultData<String>> getUploadToken();

    /**
     * Paged GET: groupId, pageNum and pageSize all go into the query string.
     */
    @GET("chatRecord/getPagechatRecord")
    Observable<ResultData<ChatRecordsBean>> getChatRecords(@Query("groupId")int groupId,
                                                           @Query("pageNum")int pageNum,
                                                           @Query("pageSize")int pageSize
                                                           );

    /**
     * Parameterless POST returning the chat list entries.
     */
    @POST("chatRoom/getChatList")
    Observable<ResultData<List<ChatListBean>>> getChatList();

    /**
     * Parameterless POST returning the list of classes.
     */
    @POST("class/listApp")
    Observable<ResultData<List<ClassBean>>> getClasses();

    //******************************************************************支付

    @FormUrlEncoded
    @POST("order/getOrders")
    Observable<ResultData<OrderEntity>> getOrderList(@Field("status") int status,
                                                     @Field("pageNum") int pageNum,
                                                     @Field("pageSize") int pageSize);

    /**
     * Returns the price entries whose ids feed priceId in the order calls below.
     */
    @POST("price/getPrice")
    Observable<ResultData<List<PriceBean>>> getCharge();
    /**
     * createOrder and createWxOrder send the same two fields to different paths, and each returns
     * a String.
     */
    @FormUrlEncoded
    @POST("alipayPayment/api/alipay/createOrder")
    Observable<ResultData<String>> createOrder(@Field("devicePassId") int devicePassId,@Field("priceId") int priceId);

    @FormUrlEncoded
    @POST("alipayPayment/api/wx/createOrder")
    Observable<ResultData<String>> createWxOrder(@Field("devicePassId") int devicePassId,
                                               @Field("priceId") int priceId);

    /**
     * Parameterless GET returning card numbers as plain strings.
     */
    @GET("appCard/getCardsByUser")
    Observable<ResultData<List<String>>> getCards();

    /**
     * cards is repeated once per element, and the response is also a list of strings.
     */
    @FormUrlEncoded
    @POST("appCard/bindingCards")
    Observable<ResultData<List<String>>> bindCards(@Field("cards") List<String> cards);





}
