/*
 * Lets the signed-in user enter attendance card numbers and bind them through a CardPresenter.
 * initData adapts the form to the user's role, collects the four text fields in order, wires the
 * save and buy actions, and then asks the presenter to load existing cards. The presenter answers
 * through the BindCardView callbacks. fillCardNumbers shows cards that are already bound as locked
 * fields, and onBindResult reports the outcome for each card. cardNumbers holds the numbers of the
 * current save attempt.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.module.view.BindCardView;
import com.fentavel.kindergarten.presenter.CardPresenter;
import com.fentavel.kindergarten.common.UserManager;

import logging.core.Logger;

import java.util.ArrayList;
import java.util.List;

public class BindCardActivity extends BaseActivity <CardPresenter> implements BindCardView {
    @BindView(R.id.back_view)
    ImageView backView;
    @BindView(R.id.bind_layout1)
    LinearLayout bindLayout1;
    @BindView(R.id.bind_layout2)
    LinearLayout bindLayout2;
    @BindView(R.id.bind_layout3)
    LinearLayout bindLayout3;
    @BindView(R.id.bind_layout4)
    LinearLayout bindLayout4;
    @BindView(R.id.editText1)
    EditText editText1;
    @BindView(R.id.editText2)
    EditText editText2;
    @BindView(R.id.editText3)
    EditText editText3;
    @BindView(R.id.editText4)
    EditText editText4;
    @BindView(R.id.save_view)
    TextView saveView;
    @BindView(R.id.tip_view)
    TextView tipView;
    @BindView(R.id.bind_title)
    TextView bindTitle;
    @BindView(R.id.buy_view)
    TextView buyView;

    /**
     * Kept in on-screen order, because both fillCardNumbers and the save loop rely on index i
     * matching field i+1.
     */
    private List<EditText> editTexts = new ArrayList<>();
    /**
     * Rebuilt on each save tap. It is also cleared on a bind result and by the presenter through
     * clearCardNumbers.
     */
    private List<String> cardNumbers = new ArrayList<>();

    @Override
    protected CardPresenter createPresenter() {
        return new CardPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_card;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initData() {
        super.initData();
        backView.setOnClickListener(view -> finish());
        // Role 3, a parent, may bind up to four cards for the child; others get one card field.
        if (UserManager.getInstance().getUser().getRole_id()!=3) {
            bindTitle.setText("考勤卡号:");
            bindLayout2.setVisibility(View.GONE);
            bindLayout3.setVisibility(View.GONE);
            bindLayout4.setVisibility(View.GONE);
            tipView.setText(String.format("1.每个教师只能绑定1张考勤卡。\n2.如需解绑考勤卡请联系校方进行解绑。\n3.考勤卡号为10位数字，考勤卡号位置如下图所示"));
        } else {
            tipView.setText(String.format("1.每个学生最多只能绑定4张考勤卡。\n2.如需解绑考勤卡请联系校方进行解绑。\n3.考勤卡号为10位数字，考勤卡号位置如下图所示"));
        }
        // The fields are added before loadCards runs at the end of initData, so loaded cards find
        // fields to write into.
        editTexts.add(editText1);
        editTexts.add(editText2);
        editTexts.add(editText3);
        editTexts.add(editText4);
        saveView.setOnClickListener(view -> {
            // This check also counts locked fields. When any bound card is shown, it passes and
            // the loop below decides what is sent.
            if (editText1.getText().toString().isEmpty()&&
                    editText2.getText().toString().isEmpty()&&
                    editText3.getText().toString().isEmpty()&&
                    editText4.getText().toString().isEmpty()) {
                showToast("请至少填写一个考勤卡号");
            } else {
                cardNumbers.clear();
                // Only enabled fields count, and fields filled by fillCardNumbers are disabled, so
                // bound cards are not sent again. A non-empty field shorter than 10 characters
                // aborts the whole save. For example, fields "0123456789" and "123" send nothing,
                // while a longer entry is accepted as is.
                for (EditText editText : editTexts) {
                    if (editText.isEnabled()) {
                        if (!editText.getText().toString().isEmpty()) {
                            if (editText.getText().toString().length()<10) {
                                showToast("请填写正确的卡号");
                                return;
                            } else {
                                cardNumbers.add(editText.getText().toString());
                            }
                        }
                    }
                }
                // Nothing is sent when every enabled field was empty, for example when only locked
                // fields hold text.
                if (cardNumbers.size()>0) {
                    presenter.bindCards(cardNumbers);
                }

            }
        });
        buyView.setOnClickListener(view -> startActivity(new Intent(this, BuyCardActivity.class)));
        presenter.loadCards();
    }

    @Override
    public void onBindResult(List<String> results) {
        cardNumbers.clear();
        if (results!=null) {
            for (int i = 0;i<results.size();i++) {
                String msg = results.get(i);
                Logger.tag("BindCardActivity").debug("msg--"+msg);
                if (msg.length() == 0) {
                } else {
                    showToast("卡号输入错误");
                    return;
                }
            }
            showToast("绑定成功");
        }
    }

    @Override
    public void clearCardNumbers() {
        cardNumbers.clear();
    }

    @Override
    public void fillCardNumbers(List<String> cards) {
        if (cards!=null) {
            for (int i = 0; i < cards.size(); i++) {
                if (i < editTexts.size()) {
                    editTexts.get(i).setText(cards.get(i));
                    editTexts.get(i).setEnabled(false);
                }
            }
        }
    }

}
