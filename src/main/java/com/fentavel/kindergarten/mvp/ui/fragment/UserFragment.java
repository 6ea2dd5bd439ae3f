/*
 * Runs the profile screen, which shows different content for parents and other roles. It lets the
 * user replace their own or their child's avatar, and links to orders, feedback, agreement,
 * password change, card purchase and update checks. onCreate loads the cached user and prepares
 * TakePhoto before onViewCreated calls initView, which reads that user. An avatar tap records
 * which avatar is targeted and shows a bottom sheet; TakePhoto's result then flows through
 * takeSuccess to an upload whose key goes to UserPresenter. showAvatar, showStudent and showUpdate
 * take presenter results and refresh views or persist the user.
 */
package com.fentavel.kindergarten.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiniu.android.http.ResponseInfo;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.ycbjie.ycupdatelib.UpdateFragment;
import com.ycbjie.ycupdatelib.AppUpdateUtils;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseFragment;
import com.fentavel.kindergarten.common.ActivityTracker;
import com.fentavel.kindergarten.common.AppConstants;
import com.fentavel.kindergarten.common.UserManager;
import com.fentavel.kindergarten.presenter.UserPresenter;
import com.fentavel.kindergarten.core.view.UserView;
import com.fentavel.kindergarten.mvp.model.bean.UpdateBean;
import com.fentavel.kindergarten.mvp.model.bean.User;
import com.fentavel.kindergarten.mvp.ui.activity.AgreementActivity;
import com.fentavel.kindergarten.mvp.ui.activity.BuyCardActivity;
import com.fentavel.kindergarten.mvp.ui.activity.ChangePwdActivity;
import com.fentavel.kindergarten.mvp.ui.activity.FeedBackActivity;
import com.fentavel.kindergarten.mvp.ui.activity.LoginActivity;
import com.fentavel.kindergarten.mvp.ui.activity.OrderActivity;
import com.fentavel.kindergarten.utils.UploadTaskManager;
import com.fentavel.kindergarten.utils.image.ImageManager;
import com.fentavel.kindergarten.widget.CircleImageView;

import logging.core.Logger;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.permission.PermissionManager;
import org.json.JSONObject;

public class UserFragment extends BaseFragment<UserPresenter> implements UserView, TakePhoto.TakeResultListener,
    org.devio.takephoto.permission.InvokeListener {

  @BindView(R.id.tv_name) TextView nameView;
  @BindView(R.id.phone_view) TextView phoneView;
  @BindView(R.id.avatarView) ImageView avatarView;
  @BindView(R.id.btn_exit) Button btnExit;
  @BindView(R.id.orderLayout) LinearLayout orderLayout;
  @BindView(R.id.babyAvatar) CircleImageView babyAvatar;
  @BindView(R.id.baby_name_view) TextView babyNameView;
  @BindView(R.id.teacherName) TextView teacherName;


  /**
   * Set in onCreate from UserManager and read by initView, onResume and showStudent. The fragment
   * lifecycle runs onCreate before onViewCreated, so it is always set before initView reads it.
   */
  User user;
  private BottomSheetDialog bottomSheetDialog;
  /**
   * Set on each avatar tap and read only when an upload finishes, so it reflects whichever avatar
   * was tapped most recently at that moment.
   */
  private boolean babyAvatarPicked = false;
  private TakePhoto takePhoto;
  String token;
  /**
   * True only when the user's role id is 3. It selects the parent layout in initView and the child
   * details refreshed in onResume.
   */
  private boolean isParent = false;

  public static UserFragment newInstance() {
    return new UserFragment();
  }

  /**
   * Built on the first avatar tap and reused afterwards. Every option dismisses the sheet, and the
   * camera option only logs when no file Uri is available.
   */
  private void initBottomSheet() {
    bottomSheetDialog = new BottomSheetDialog(getContext());
    View view = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet, null);
    TextView takePhotoView = view.findViewById(R.id.btn_take_photo);
    TextView choosePhotoView = view.findViewById(R.id.btn_choose_photo);
    TextView cancelView = view.findViewById(R.id.btn_cancel);
    takePhotoView.setOnClickListener(view1 -> {
      if (getFileUri() == null) {
        Logger.tag("UserFragment").debug("getFileUrl==null");
      } else {
        Logger.tag("UserFragment").debug(getFileUri().toString());
        // getFileUri builds a fresh timestamped path on every call, so the Uri handed to the
        // camera is generated separately from the one logged above.
        getTakePhoto().onPickFromCapture(getFileUri());
      }
      bottomSheetDialog.dismiss();
    });
    choosePhotoView.setOnClickListener(view1 -> {
      getTakePhoto().onPickFromGallery();
      bottomSheetDialog.dismiss();
    });
    cancelView.setOnClickListener(view1 -> bottomSheetDialog.dismiss());
    bottomSheetDialog.setContentView(view);
  }
  /**
   * Creates the TakePhoto only once, wrapped by TakePhotoInvocationHandler with this fragment as
   * InvokeListener so that invoke can check permissions. Compression is reapplied on every call,
   * with limits of 1920 by 1080 and a size of 100 * 1000 = 100000.
   */
  private TakePhoto getTakePhoto() {
    if (takePhoto == null) {
      takePhoto = (TakePhoto) org.devio.takephoto.permission.TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
    }
    //设置压缩参数
    LubanOptions.Builder builder = new LubanOptions.Builder();
    builder.setMaxWidth(1920);
    builder.setMaxHeight(1080);
    builder.setMaxSize(100 * 1000);
    CompressConfig config = CompressConfig.ofLuban(builder.create());
    takePhoto.onEnableCompress(config, true);
    return takePhoto;
  }

  private void initStatusBar() {
    // Called from onCreate, so it uses the host activity's window. Changes apply only above
    // LOLLIPOP, meaning API 22 and up. Content is laid out behind the status and navigation bars,
    // both bars become transparent, and the status bar is put in light mode.
    View decorView = getActivity().getWindow().getDecorView();

    //状态栏透明
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
      decorView.setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
              View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
              View.SYSTEM_UI_FLAG_LAYOUT_STABLE
      );
      getActivity().getWindow().setNavigationBarColor(Color.TRANSPARENT);
      getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
      QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
    }
  }
  @Override public void lazyLoad() {

  }

  public void initView() {
    token = UserManager.getInstance().getUser().getToken();
    configTakePhoto(getTakePhoto());
    // Role and name come from the cached user, and a null or empty name leaves the layout's text.
    // Non-parents lose the order entry and the child avatar, and see their phone as an ID line in
    // phoneView. For parents, onResume fills phoneView with the child's age instead.
    isParent = UserManager.getInstance().getUser().getRole_id() == 3;
    String imgUrl = UserManager.getInstance().getUser().getHeadPortrait();
    // The avatar is loaded only when a URL is stored; otherwise the layout's image stays.
    if (imgUrl != null) {
      ImageManager.getInstance().loadUrlInView(imgUrl, avatarView);
    }
    if (isParent) {
      if(user.getName()!=null && !user.getName().isEmpty()){
        nameView.setText(user.getName());
      }

    } else {
      orderLayout.setVisibility(View.GONE);
      if(user.getName() != null && !user.getName().isEmpty()) {
        teacherName.setText(user.getName());
      }
      babyAvatar.setVisibility(View.GONE);
      phoneView.setText(String.format("ID：%s", user.getPhone()));
    }

    // Clears the session through UserManager and asks ActivityTracker to finish activities except
    // the host's class. It then opens LoginActivity and finishes the host, so only the login
    // screen remains.
    btnExit.setOnClickListener(view -> {
      UserManager.getInstance().logout(getContext());
      ActivityTracker.getInstance().finishActivitiesExcept(getActivity().getClass());
      startActivity(new Intent(getActivity(), LoginActivity.class));
      getActivity().finish();
    });

    // Both avatar taps share one bottom sheet. The flag set first decides, once the upload
    // succeeds, whether updateAvatar or updateBabyAvatar is called.
    avatarView.setOnClickListener(view -> {
      babyAvatarPicked = false;
      if (bottomSheetDialog == null)
        initBottomSheet();
      bottomSheetDialog.show();
    });
    babyAvatar.setOnClickListener(view -> {
      babyAvatarPicked = true;
      if (bottomSheetDialog == null)
        initBottomSheet();
      bottomSheetDialog.show();
    });
  }

  @Override
  protected UserPresenter createPresenter() {
    return new UserPresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_user;
  }

  public Uri getFileUri() {
    // 获取图片的地址
    File file = new File(Environment.getExternalStorageDirectory(), "/ygjx/" + System.currentTimeMillis() + ".jpg");
    if (!file.getParentFile().exists()) {
      file.getParentFile().mkdirs();
    }
    return Uri.fromFile(file);

  }

  @Override public PermissionManager.TPermissionType invoke(org.devio.takephoto.model.InvokeParam invokeParam) {
    // Checks the permissions needed by the TakePhoto method about to be invoked and returns the
    // resulting permission type to the invocation handler.
    return PermissionManager.checkPermission(org.devio.takephoto.model.TContextWrap.of(this), invokeParam.getMethod());
  }

  @Override public void showUpdate(UpdateBean updateBean) {
    if (updateBean != null) {
      AppUpdateUtils.APP_UPDATE_DOWN_APK_PATH = "apk" + File.separator + "downApk";
      String apkUrl = "https://" + updateBean.getUrl();
      String apkName = "ygjx_" + System.currentTimeMillis();
      UpdateFragment.showFragment(getActivity(),
          false,
          apkUrl,
          apkName,
          updateBean.getRemark(),
          "com.fentavel.kindergarten");
    } else {
      showToast("经检测，您已更新为最新版本");
    }
  }

  /**
   * Applies the same compression limits that getTakePhoto already sets on each call.
   */
  public void configTakePhoto(TakePhoto takePhoto) {
    //设置压缩参数
    LubanOptions.Builder builder = new LubanOptions.Builder();
    builder.setMaxWidth(1920);
    builder.setMaxHeight(1080);
    builder.setMaxSize(100 * 1000);
    CompressConfig config = CompressConfig.ofLuban(builder.create());
    takePhoto.onEnableCompress(config, true);
  }

  @Override public void takeSuccess(org.devio.takephoto.model.TResult result) {
    Logger.tag("UserFragment").debug("takeSuccess" + result.getImage().getOriginalPath());
    // Uploads the image's original path through UploadTaskManager. In the callback, a failed
    // response only shows a toast, while success passes the returned key to the presenter. The
    // child update uses the globally selected baby id in AppConstants.
    UploadTaskManager.getInstance().uploadFile(result.getImage().getOriginalPath(), (String key, ResponseInfo responseInfo, JSONObject response) -> {
      Logger.tag("UserFragment").debug(key);
      if (!responseInfo.isOK()) {
        showToast("图片上传失败");
        return;
      }
      if (babyAvatarPicked) {
        presenter.updateBabyAvatar(key, AppConstants.selectedBabyId);
      } else {
        presenter.updateAvatar(key);
      }
    });
  }

  @Override public void takeFail(org.devio.takephoto.model.TResult result, String s) {
    // Failures are only logged; no message is shown.
    Logger.tag("UserFragment").debug(s);
  }

  @Override public void hideLoading() {

  }

  @Override public void showStudent(User.StudentBean studentBean) {
    // A null student changes nothing. Otherwise the child avatar updates at once and the student
    // is stored on the cached user and persisted, so onResume shows the same data later.
    if (studentBean != null) {
      ImageManager.getInstance().loadUrlInView(studentBean.getHeadPortrait(), babyAvatar);
      user.setStudent(studentBean);
      UserManager.getInstance().saveUser(getViewContext(),user);

    }
  }

  @Override public Context getViewContext() {
    return getContext();
  }

  @Override public void showAvatar(String url) {
    // Persists the new URL through UserManager, then shows it in the avatar view.
    UserManager.getInstance().saveHeadPortrait(getViewContext(),url);
    ImageManager.getInstance().loadUrlInView(url, avatarView);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // TakePhoto gets the result first because capture and gallery results come back through this
    // callback before reaching takeSuccess or takeFail.
    getTakePhoto().onActivityResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // TakePhoto restores the state saved in onSaveInstanceState. user is read here, before any
    // view code runs.
    getTakePhoto().onCreate(savedInstanceState);
    user = UserManager.getInstance().getUser();

    initStatusBar();
  }

  @OnClick({R.id.orderLayout, R.id.btn_feedback, R.id.btn_agreement, R.id.btn_check_update, R.id.btn_change_pwd, R.id.btn_buy_card})
  public void onLayoutClick(View view) {
    Intent intent = null;
    switch (view.getId()) {
      case R.id.btn_agreement:
        intent = new Intent(getActivity(), AgreementActivity.class);
        break;
      case R.id.btn_buy_card:
        intent = new Intent(getActivity(), BuyCardActivity.class);
        break;
      // This case opens nothing: it only calls checkGrade, leaving intent null so the guard below
      // skips startActivity.
      case R.id.btn_check_update:
        presenter.checkGrade();
        break;
      case R.id.btn_change_pwd:
        intent = new Intent(getActivity(), ChangePwdActivity.class);
        break;
      case R.id.btn_feedback:
        intent = new Intent(getActivity(), FeedBackActivity.class);
        break;
      case R.id.orderLayout:
        intent = new Intent(getActivity(), OrderActivity.class);
        break;
    }
    if (intent != null)
      startActivity(intent);
  }

  @Override
  public void onResume() {
    super.onResume();
    Logger.tag("UserFragment").debug("onResume");
    // Parent data is refreshed on every resume, so changes from showStudent or from another screen
    // appear on return. The age replaces phoneView's text only when present, and the child avatar
    // reloads only when a URL exists.
    if (isParent) {
      babyNameView.setText(user.getStudentName());
      if (user.getStudent() != null && user.getStudent().getAge()!=null) {
        phoneView.setText(user.getStudent().getAge());
      }
      babyAvatar.setVisibility(View.VISIBLE);
      User.StudentBean studentBean = user.getStudent();
      if (studentBean != null && studentBean.getHeadPortrait() != null) {
        ImageManager.getInstance().loadUrlInView(studentBean.getHeadPortrait(), babyAvatar);
      }
    }
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    // Saves TakePhoto's state so onCreate can hand it back if the fragment is recreated.
    getTakePhoto().onSaveInstanceState(outState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // initView needs both the bound views and the user loaded in onCreate.
    initView();
  }

}
