/*
 * Collects a phone number and a role choice, checks them, then hands both to the PhonePresenter
 * for verification. Tapping one of three role rows marks only its icon as selected and records a
 * role code in selectedRole, which starts at -1 for none. The next button checks, in order, for an
 * empty number, a malformed number, no role and an unticked agreement box, showing a toast and
 * stopping at the first failure. When navigateToSecurityCode is called, the same number and role
 * code go on to SecurityCodeActivity.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.module.contract.VerifyPhoneView;
import com.fentavel.kindergarten.presenter.PhonePresenter;
import com.fentavel.kindergarten.utils.PhoneValidator;

import com.fentavel.kindergarten.R;

public class VerifyPhoneActivity extends BaseActivity<PhonePresenter> implements VerifyPhoneView {

    @BindView(R.id.phone_view)
    EditText phoneView;
    @BindView(R.id.presidentLayout)
    LinearLayout presidentLayout;
    @BindView(R.id.parentLayout)
    LinearLayout parentLayout;
    @BindView(R.id.teacherLayout)
    LinearLayout teacherLayout;
    @BindView(R.id.type_president)
    ImageView presidentType;
    @BindView(R.id.type_parent)
    ImageView parentType;
    @BindView(R.id.type_teacher)
    ImageView teacherType;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.text1)
    TextView serviceView;
    @BindView(R.id.text2)
    TextView privacyView;
    @BindView(R.id.topBar)
    QMUITopBar topBar;

    /**
     * Role code sent to the presenter and to the next screen; it stays -1 until a role row is
     * tapped, and handleClick refuses to continue while it is -1.
     */
    private int selectedRole = -1;

    @Override
    protected PhonePresenter createPresenter() {
        return new PhonePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_phone;
    }

    @Override
    protected void initData() {
        super.initData();
        topBar.addLeftImageButton(R.mipmap.ic_title_back, R.id.btn_left).setOnClickListener((view) -> finish());
        RoleClickListener listener = new RoleClickListener();
        parentLayout.setOnClickListener(listener);
        // The agreement box starts ticked, so the last check in handleClick passes unless the user
        // clears it.
        checkBox.setChecked(true);
        presidentLayout.setOnClickListener(listener);
        teacherLayout.setOnClickListener(listener);

        // The service and privacy texts open the same WebActivity and differ only in the type
        // extra: 2 here, 1 for privacy.
        serviceView.setOnClickListener((view) -> {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("type", 2);
            startActivity(intent);
        });
        privacyView.setOnClickListener((view) -> {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        });
    }

    /**
     * 获取用户输入的手机号
     */
    public String getPhone() {
        // Read fresh on each call, so navigateToSecurityCode sends whatever the field holds at
        // that moment rather than a saved copy.
        return phoneView.getText().toString();
    }

    @Override
    public void initView() {

    }

    @OnClick(R.id.nextView)
    public void handleClick(View view) {
        // 验证手机号是否有效
        if (getPhone().isEmpty()) {
            showToast("请输入手机号");
            return;
        }

        // Reached only with non-empty text, because the empty case already returned above.
        if (!PhoneValidator.isPhoneNumber(getPhone())) {
            showToast("请输入正确的手机号");
            return;
        }

        if (selectedRole == -1) {
            showToast("请选择身份");
            return;
        }

        if (!checkBox.isChecked()) {
            showToast("请阅读隐私政策与服务协议");
            return;
        }
        presenter.verifyPhone(getPhone(), selectedRole);
    }

    @Override
    public void onVerifyFail() {

    }

    @Override
    public void navigateToSecurityCode() {
        Intent intent = new Intent(this, SecurityCodeActivity.class);
        intent.putExtra("phone", getPhone());
        intent.putExtra("type", selectedRole);
        startActivity(intent);
    }

    /**
     * 身份点击监听
     */
    private class RoleClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Each branch sets all three icons so exactly one stays selected; a click from any
            // other view leaves the icons and selectedRole unchanged.
            switch (view.getId()) {
                case R.id.presidentLayout: // 园长
                    presidentType.setSelected(true);
                    parentType.setSelected(false);
                    teacherType.setSelected(false);
                    selectedRole = 4;
                    break;
                case R.id.parentLayout: // 家长
                    presidentType.setSelected(false);
                    parentType.setSelected(true);
                    teacherType.setSelected(false);
                    selectedRole = 3;
                    break;
                case R.id.teacherLayout: // 老师
                    presidentType.setSelected(false);
                    parentType.setSelected(false);
                    teacherType.setSelected(true);
                    selectedRole = 5;
                    break;
                default:
                    break;
            }
        }
    }
}
