/*
 * A password-change form that checks three fields on the device and then sends the old and new
 * passwords to ChangePwdPresenter. The presenter reports back through onChangeFailed or
 * onChangeSucceeded, and each of these only shows a toast.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.module.view.ChangePwdView;
import com.fentavel.kindergarten.presenter.ChangePwdPresenter;

public class ChangePwdActivity extends BaseActivity<ChangePwdPresenter> implements ChangePwdView {
    @BindView(R.id.top_bar_change_pwd)
    QMUITopBar topBar;

    @BindView(R.id.edit_old_pwd)
    EditText edit_old_pwd;
    @BindView(R.id.edit_new_pwd)
        EditText edit_new_pwd;
    @BindView(R.id.edit_confirm_pwd)
    EditText edit_confirm_pwd;

    @BindView(R.id.btn_change)
    Button btn_change;

    @Override
    protected ChangePwdPresenter createPresenter() {
        return new ChangePwdPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chang_pwd;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initData() {
        super.initData();
        topBar.setTitle("修改密码");
        topBar.addLeftImageButton(R.mipmap.ic_title_back, R.id.btn_left).setOnClickListener(view -> {
            finish();
        });
        // The checks run in order and stop at the first failure: an empty old password, then an
        // empty new or confirm field, then a mismatch. For example, old "a", new "b" and confirm
        // "c" fails only the last check. The presenter is called only when all checks pass, and
        // the confirm text itself is not sent.
        btn_change.setOnClickListener(view->{
            if(edit_old_pwd.getText().toString().isEmpty()){
                showToast("请输入原密码");
                return;
            }
            if(edit_new_pwd.getText().toString().isEmpty()||edit_confirm_pwd.getText().toString().isEmpty() ){
                showToast("请输入密码");
                return;
            }
            if(!edit_confirm_pwd.getText().toString().equals(edit_new_pwd.getText().toString())){
                showToast("请输入相同的密码");
                return;
            }
            presenter.changePwd(edit_old_pwd.getText().toString(),edit_new_pwd.getText().toString());


        });

    }

    @Override
    public void onChangeFailed() {
        // Only a toast is shown. The form stays open and keeps the entered text, so the user can
        // retry.
        showToast("修改失败");

    }

    @Override
    public void onChangeSucceeded() {
        // The screen is not closed on success, and the fields keep their text.
        showToast("修改成功");

    }
}
