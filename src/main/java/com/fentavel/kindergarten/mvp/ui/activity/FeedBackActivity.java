/*
 * Feedback screen: the user types text and submits it through FeedbackPresenter, and
 * feedbackResult reports the outcome. initData wires the back button, a FeedBackTextWatcher on the
 * text box and the submit check. A submission with an empty box is refused with a toast.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.presenter.FeedbackPresenter;
import com.fentavel.kindergarten.core.view.FeedBackView;

public class FeedBackActivity extends BaseActivity<FeedbackPresenter> implements FeedBackView {
  @BindView(R.id.topbar) QMUITopBar topBar;
  @BindView(R.id.submit_btn) Button submitBtn;
  @BindView(R.id.content_text) EditText contentView;

  @Override protected FeedbackPresenter createPresenter() {
    return new FeedbackPresenter();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_feed_back;
  }

  @Override public void initView() {

  }

  @Override protected void initData() {
    super.initData();
    topBar.setTitle("意见反馈");
    topBar.addLeftImageButton(R.mipmap.left_arrow, R.id.topbar_left_button).setOnClickListener(view -> {
      finish();
    });
    contentView.addTextChangedListener(new FeedBackTextWatcher(this));
    // Only a completely empty box is refused; text made only of spaces passes and is sent.
    submitBtn.setOnClickListener(view -> {
      if (contentView.getText().toString().isEmpty()) {
        showToast("请填写意见");
        return;
      }
      presenter.feedback(contentView.getText().toString());
    });
  }

  /**
   * On success the screen closes after the toast; on failure it stays open so the same text can be
   * sent again.
   */
  @Override public void feedbackResult(boolean success) {
    if (success) {
      showToast("提交成功");
      finish();
    } else {
      showToast("提交失败");
    }
  }
}
