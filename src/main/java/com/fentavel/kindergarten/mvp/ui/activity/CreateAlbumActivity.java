/*
 * Lets the user name a new album, choose a class for it and hand the form to AlbumPresenter.
 * initData loads the classes and wires the submit button to addAlbum. showClasses fills the
 * spinner, and getAlbumName and getClassId return the form's values at the moment they are called.
 * Success shows a toast and closes the screen; failure only shows a toast.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.ui.view.CreateAlbumView;
import com.fentavel.kindergarten.presenter.AlbumPresenter;
import com.fentavel.kindergarten.mvp.model.bean.ClassBean;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class CreateAlbumActivity extends BaseActivity<AlbumPresenter> implements CreateAlbumView {
  @BindView(R.id.create_album_top_bar)
  QMUITopBar topBar;

  @BindView(R.id.spinner)
  NiceSpinner spinner;

  @BindView(R.id.name_edit)
  EditText nameEdit;
  @BindView(R.id.btn_submit)
  Button btnSubmit;
  /**
   * 0 until showClasses gets a non-empty list; after that, the id of the selected class.
   */
  private int selectedClassId = 0;
  /**
   * Holds the names in the same order as the class list, so a spinner position is also an index
   * into that list.
   */
  private List<String> classNames = new ArrayList<>();

  @Override
  public void onCreateSuccess() {
    showToast("创建成功");
    finish();
  }

  @Override
  public void onCreateFailed() {
    showToast("创建失败");
  }

  @Override
  public String getAlbumName() {
    return nameEdit.getText().toString();
  }

  @Override
  public int getClassId() {
    return selectedClassId;
  }

  @Override
  protected AlbumPresenter createPresenter() {
    return new AlbumPresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_create_album;
  }

  @Override
  protected void initData() {
    super.initData();
    topBar.setTitle("添加相册");
    topBar.addLeftImageButton(R.mipmap.icon_back_order_black, R.id.btn_back)
      .setOnClickListener(v -> finish());
    presenter.getClasses();
    btnSubmit.setOnClickListener(view -> presenter.addAlbum());
  }

  @Override
  public void initView() {

  }

  @Override
  public void showClasses(List<ClassBean> datas) {
    if (datas.size() > 0) {
      selectedClassId = datas.get(0).getId();
      // Clearing first stops a repeated load from adding the names twice.
      classNames.clear();
      for (int i = 0; i < datas.size(); i++) {
        classNames.add(datas.get(i).getName());
      }
      spinner.attachDataSource(classNames);
      // The listener maps the spinner position back to datas. An empty list skips all of this and
      // leaves the id at 0.
      spinner.setOnSpinnerItemSelectedListener((parent, view1, position, id1) -> selectedClassId = datas.get(position).getId());
    }
  }
}
