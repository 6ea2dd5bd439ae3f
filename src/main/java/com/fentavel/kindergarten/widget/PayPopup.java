/*
 * Shows a full-width popup at the bottom of a parent view where the user picks one of two payment
 * channels and sees a month count and a price. The two channel rows share one click listener that
 * highlights the tapped icon and records the channel in payType. The caller attaches its own
 * pay-button listener with setListener, opens the popup with show, then reads getPayType when the
 * pay button is tapped.
 */
package com.fentavel.kindergarten.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fentavel.kindergarten.R;

public class PayPopup extends PopupWindow {

	private LinearLayout aliLayout, wechatLayout;
	private ImageView aliPayView, weChatView;
	private TextView monthNumView;
	
	//金额
	private TextView priceView;
	
	//支付
	private TextView payView;
	
	//支付渠道，0支付宝；1微信
	private int payType;

	public PayPopup(Context context) {
		super(context);
		View popupView = LayoutInflater.from(context).inflate(
				R.layout.pop_pay_layout, null);
		
		aliLayout = (LinearLayout)popupView.findViewById(R.id.aliPayLayout);
		wechatLayout = (LinearLayout)popupView.findViewById(R.id.weChatLayout);
		aliPayView = (ImageView)popupView.findViewById(R.id.aliPayView);
		weChatView = (ImageView)popupView.findViewById(R.id.weChatView);
		monthNumView = (TextView)popupView.findViewById(R.id.tvMonthNum);
		priceView = (TextView)popupView.findViewById(R.id.tvPrice);
		payView = (TextView)popupView.findViewById(R.id.tvPay);
		
		// One listener serves both rows and tells them apart by view id.
		PayTypeListener typeListener = new PayTypeListener();
		aliLayout.setOnClickListener(typeListener);
		wechatLayout.setOnClickListener(typeListener);

		setContentView(popupView);

		setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.popup_bg)));
		
		setWidth(LayoutParams.MATCH_PARENT);  
		setHeight(LayoutParams.WRAP_CONTENT);  
	    setTouchable(true);  
	    setFocusable(true);  
	    setOutsideTouchable(true); 
	    
	    update();
	}
	
	/**
	 * 获取支付渠道
	 * 
	 * @return 0支付宝；1微信
	 */
	public int getPayType() {
		// Until a row is tapped, this returns the field's default of 0 even though neither icon is
		// shown as selected.
		return payType;
	}
	
	/**
	 * 设置支付按钮点击监听器
	 * 
	 * @param mListener
	 */
	public void setListener(OnClickListener mListener) {
		// A null listener is ignored, so any listener set earlier stays attached.
		if (mListener != null) {
			payView.setOnClickListener(mListener);
		}
	}
	
	/**
	 * 显示支付窗口
	 * 
	 * @param parent：父控件
	 * @param month：月份个数
	 * @param priceStr：金额，字符串类型
	 * @param priceDouble：金额，double类型
	 */
	public void show(View parent, String month, final String priceStr,
			double priceDouble) {
		monthNumView.setText(String.format("%s个月", month));
		// A positive priceDouble wins, e.g. 12.5 shows "12.5"; zero or a negative value falls back
		// to priceStr.
		priceView.setText(priceDouble <= 0 ? priceStr
				: String.valueOf(priceDouble));
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}
	
	private class PayTypeListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			// Clicks from any other view change neither the icons nor payType.
			switch (v.getId()) {
			case R.id.aliPayLayout:
				aliPayView.setSelected(true);
				weChatView.setSelected(false);
				payType = 0;
				break;
				
			case R.id.weChatLayout:
				aliPayView.setSelected(false);
				weChatView.setSelected(true);
				payType = 1;
				break;
				
			default:
				break;
			}
		}
	}
}
