/*
 * Implements the app's repository by forwarding each call to the API service held by
 * ApiServiceHolder and returning its Observable as is. No mapping, caching, threading or error
 * handling is added here, so callers subscribe and choose schedulers themselves. Several methods
 * call a differently named service method (getStory calls getStoryList, for example), some reorder
 * arguments, and a few add fixed values. Check the service method name and argument list of a
 * wrapper before changing it.
 */
package com.fentavel.kindergarten.mvp.model;

import com.fentavel.kindergarten.base.ApiServiceHolder;
import com.fentavel.kindergarten.data.repository.AppRepository;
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
 * Each method reads the inherited service field, so it must be non-null before any call.
 */
public class AppModel extends ApiServiceHolder implements AppRepository {
    @Override
    public Observable<ResultData<String>> addAlbum(String albumName, int classId) {
        // addAlbum reaches the service's createAlbum with the album name and the class it belongs
        // to.
        return service.createAlbum(albumName, classId);
    }
    @Override
    public Observable<ResultData<String>> addCourse(String schedules) {
        // The schedules String goes to the service as one value, unparsed.
        return service.addCourse(schedules);
    }

    @Override
    public Observable<ResultData<String>> addRecipe(String date, String restaurant, int id, List<String> data) {
        // The recipe entries go as a list of Strings after date, restaurant and id, in that order.
        return service.addRecipe(date, restaurant, id, data);
    }
    @Override
    public Observable<ResultData<String>> copyRecipe(String date) {
        // copyRecipe sends just the date; nothing else identifies what to copy.
        return service.copyRecipe(date);
    }
    @Override
    public Observable<ResultData<List<String>>> bindCards(List<String> data) {
        // bindCards sends a list of Strings and gets a list of Strings back, unchanged by this
        // class.
        return service.bindCards(data);
    }

    /**
     * pageNum and pageSize are passed straight through as ints.
     */
    @Override
    public Observable<ResultData<ChatRecordsBean>> getChatRecords(int groupId, int pageNum, int pageSize) {
        return service.getChatRecords(groupId, pageNum, pageSize);
    }


    @Override
    public Observable<ResultData<List<NoticeBean>>> getNotice() {
        // getNotice and getMyNotice take no arguments and reach separate service methods.
        return service.getNotice();
    }

    @Override
    public Observable<ResultData<List<NoticeBean>>> getMyNotice() {
        return service.getMyNotice();
    }

    @Override
    public Observable<ResultData<List<StoryBean>>> getStory() {
        // Named getStory here but calls getStoryList.
        return service.getStoryList();
    }

    @Override
    public Observable<ResultData<List<SchoolBean>>> getSchool() {
        return service.getSchool();
    }

    @Override
    public Observable<ResultData<String>> feedBack(String content) {
        return service.feedBack(content);
    }

    @Override
    public Observable<ResultData<ActivityBean>> getActivityStatus() {
        return service.getActivityStatus();
    }

    @Override
    public Observable<ResultData<List<CourseBean>>> getCourse(int pagination, String date) {
        return service.getCourse(pagination, date);
    }

    @Override
    public Observable<ResultData<List<ChatListBean>>> getChatList() {
        return service.getChatList();
    }

    @Override
    public Observable<ResultData<String>> changePwd(String old, String pwd) {
        // Arguments reach the service as (pwd, old), the reverse of this method's own parameter
        // order, so check the service signature before swapping them.
        return service.changePwd(pwd, old);
    }

    @Override
    public Observable<ResultData<String>> createOrder(int payType, int goodsType) {
        return service.createOrder(payType, goodsType);
    }

    @Override
    public Observable<ResultData<String>> createWxOrder(int payType, int goodsType) {
        // Takes the same arguments as createOrder but calls a different service method.
        return service.createWxOrder(payType, goodsType);
    }

    @Override
    public Observable<ResultData<GroupMemberBean>> getMember(int classId) {
        return service.getMember(classId);
    }

    @Override
    public Observable<ResultData<List<PictureBean>>> getPictures(int id) {

        // Calls getPicture, singular, even though it returns a list.
        return service.getPicture(id);
    }

    @Override
    public Observable<ResultData<ClassAlbumBean>> getClassAlbums() {
        return service.getClassAlbums();
    }

    @Override
    public Observable<ResultData<List<VideoListBean>>> loadVideoList(int id) {
        // loadVideoList maps to getVideoList.
        return service.getVideoList(id);
    }

    @Override
    public Observable<ResultData<List<BannerBean>>> getBanner() {
        return service.getBanner();
    }

    @Override
    public Observable<ResultData<List<DynamicBean>>> getDynamicList() {
        return service.getDynamicList();
    }

    @Override
    public Observable<ResultData<List<Teacher>>> getTeachers(int classId) {
        return service.getTeachers(classId);
    }

    @Override
    public Observable<ResultData<String>> sendCode(String phone) {
        // sendCode maps to the service's getCode, and the phone number is the only argument.
        return service.getCode(phone);
    }

    @Override
    public Observable<ResultData<String>> updateCourse(String curriculumName, String endTime, String startTime, int id,int teacherId,int classId) {
        // All six values go through in the same order they are received.
        return service.updateCourse(curriculumName, endTime, startTime, id,teacherId,classId);
    }

    @Override
    public Observable<ResultData<String>> copyCourse(String createDate, int classId) {
        // copyCourse sends the creation date and then the class id.
        return service.copyCourse(createDate, classId);
    }

    @Override
    public Observable<ResultData<List<BabyBean>>> getBabyList() {
        return service.getBabyList();
    }

    @Override
    public Observable<ResultData<List<AlbumBean>>> getAlbumList(int classId) {
        // getAlbumList maps to getAlbumPictureList.
        return service.getAlbumPictureList(classId);
    }

    @Override
    public Observable<ResultData<List<AlbumBean.TheDataBean>>> getMyPicture(int classId) {
        return service.getMyPicture(classId);
    }

    /**
     * This overload takes a list of class ids and calls insertPic. The overload taking a single
     * albumId calls uploadImages instead, so the two overloads reach different endpoints.
     */
    @Override
    public Observable<ResultData<String>> uploadImages(List<Integer> classIds, List<String> picUrls) {
        return service.insertPic(classIds, picUrls);
    }

    @Override
    public Observable<ResultData<String>> deleteAlbum(int albumId) {
        return service.deleteAlbum(albumId);
    }

    @Override
    public Observable<ResultData<String>> deleteImage(int pictureId) {
        // deleteImage uses deletePicture, which is a different service method from the deletePic
        // called by delectPic and deletePic further down.
        return service.deletePicture(pictureId);
    }

    @Override
    public Observable<ResultData<String>> uploadImage(int albumId, String images) {
        // Singular form: one album id and the images as a single String, sent to uploadImage.
        return service.uploadImage(albumId, images);
    }

    @Override
    public Observable<ResultData<String>> publishNotice(String title, String content, List<Integer> chatWithId, List<String> imgs) {
        // releaseNotice receives a trailing fixed 1 that callers cannot change.
        return service.releaseNotice(title, content, chatWithId, imgs,1);
    }

    @Override
    public Observable<ResultData<String>> uploadImages(int albumId, List<String> imgs) {
        // This overload sends a list of images to one album through uploadImages.
        return service.uploadImages(albumId, imgs);
    }

    @Override
    public Observable<ResultData<String>> updateAvatar(String avatar) {
        return service.updateAvatar(avatar);
    }

    @Override
    public Observable<ResultData<User.StudentBean>> updateBabyAvatar(String avatar, int id) {
        // Maps to updateStudentAvatar and returns the updated student bean rather than a String.
        return service.updateStudentAvatar(avatar, id);
    }

    @Override
    public Observable<ResultData<List<AttendanceBean>>> getAttendanceList(int month, int year) {
        // Month comes before year, the same order as in the service call.
        return service.getAttendanceList(month, year);
    }


    @Override
    public Observable<ResultData<String>> verifyCode(String phone, String code) {
        // verifyCode sends the phone and then the code, and the result is a plain String wrapped
        // in ResultData.
        return service.verifyCode(phone, code);
    }

    @Override
    public Observable<ResultData<String>> verifyPhone(String phone, int status) {
        return service.verifyPhone(phone, status);
    }



    @Override
    public Observable<ResultData<User>> login(String phone, String pwd, int type) {
        // login passes phone, pwd and type in order, and the returned User is not stored here.
        return service.login(phone,pwd,type);
    }

    @Override
    public Observable<ResultData<User.StudentBean>> changeBaby(int id) {
        return service.changeBaby(id);
    }

    /**
     * The service's register takes roleId before pwd, so the arguments are reordered here.
     * Swapping them back would send the password as the role id.
     */
    @Override
    public Observable<ResultData<User>> register(String phone, String pwd, int roleId) {
        return service.register(phone,roleId,pwd);
    }

    @Override
    public Observable<ResultData<User>> register( String phone,String pwd, int type,String code) {
        // The four-argument overload keeps the caller's order, unlike the three-argument one
        // above.
        return service.register(phone,pwd,type,code);
    }

    @Override
    public Observable<ResultData<List<AttendanceBean>>> getAttendRecords(int month, int year, int type,int userTypeId) {
        // All four ints keep their order: month, year, type, userTypeId.
        return service.getAttendRecords(month,year,type,userTypeId);
    }

    /**
     * The page size is fixed at 100, and day is passed through as a String.
     */
    @Override
    public Observable<ResultData<ClassAttendanceBean>> getStudentAttendance(int classId, String day,int pageNum) {
        return service.getStudentAttendance(classId,day,pageNum,100);
    }

    @Override
    public Observable<ResultData<String>> forgetPwd(String phone, String pwd, String code) {
        return service.forgetPwd(phone,pwd,code);
    }

    @Override
    public Observable<ResultData<List<String>>> getCards() {
        // getCards takes no arguments, and the list is returned as the service gives it.
        return service.getCards();
    }

    @Override
    public Observable<ResultData<OrderEntity>> getOrder(int pager_index, int page_size) {
        // A fixed first argument of 2 goes before the paging values pager_index and page_size.
        return service.getOrderList(2,pager_index,page_size);
    }

    @Override
    public Observable<ResultData<List<PriceBean>>> getPrice() {
        // getPrice maps to getCharge.
        return service.getCharge();
    }

    @Override
    public Observable<ResultData<List<ClassBean>>> getClasses() {
        return service.getClasses();
    }

    @Override
    public Observable<ResultData<List<ClassListAttendanceBean>>> getClassAttendanceStatistics(String day) {
        return service.getClassAttendanceStatistics(day);
    }

    @Override
    public Observable<ResultData<TeacherListAttendanceBean>> getTeacherAttendance(String day, int pageNum) {
        // A fixed 100 follows pageNum, the same value getStudentAttendance sends.
        return service.getTeacherAttendance(day,pageNum,100);
    }

    @Override
    public Observable<ResultData<String>> changeSchool(int schoolId) {
        return service.changeSchool(schoolId);
    }

    /**
     * Maps to check_grade, passing appType and version as Strings.
     */
    @Override
    public Observable<ResultData<UpdateBean>> checkGrade(String appType, String version) {
        return service.check_grade(appType,version);
    }

    @Override
    public Observable<ResultData<List<RecipeBean>>> getRecipe(String date) {
        // getRecipe maps to get_cook with the date only.
        return service.get_cook(date);
    }

    @Override
    public Observable<ResultData<String>> delectPic(int id) {
        // delectPic and deletePic both call service.deletePic with the same id, so they behave the
        // same.
        return service.deletePic(id);
    }

    @Override
    public Observable<ResultData<String>> deletePic(int id) {
        // Same request as delectPic above.
        return service.deletePic(id);
    }
}
