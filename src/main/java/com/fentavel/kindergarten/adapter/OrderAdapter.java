/*
 * Fills one order-history row with the pay method chosen by the order's type code, the pay time,
 * package length and price, the school name and the service period. Each value is appended to a
 * fixed label. The order must carry a school, since its name is read without a check.
 */
package com.fentavel.kindergarten.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.mvp.model.bean.OrderEntity;

public class OrderAdapter extends BaseQuickAdapter<OrderEntity.OrderBean, BaseViewHolder> {

    public OrderAdapter() {
        super(R.layout.item_order_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity.OrderBean item) {
        // Type 1 shows WeChat Pay and 3 shows Alipay. Any other type shows no pay method.
        switch (item.getType()) {
            case 1:
                helper.setText(R.id.tv_pay_type, "付款方式: "+"微信支付");
                break;
            case 3:
                helper.setText(R.id.tv_pay_type, "付款方式: "+"支付宝支付");
                break;
            default:
                helper.setText(R.id.tv_pay_type, "付款方式: ");
                break;
        }
        // Month and money are joined into one line, e.g. month 3 and money 90 give 开通视频套餐：3个月 90元.
        helper.setText(R.id.tv_pay_time, "付款时间： " + item.getCreateDate())
                .setText(R.id.tv_payment_set, "开通视频套餐：" + item.getMonth() + "个月 " + item.getMoney() + "元")
                .setText(R.id.tv_order_school_name, "学校名称：" + item.getSchool().getName())
                .setText(R.id.tv_expired_time, "开通时间:" + item.getStartDate() + "到" + item.getEndDate());
    }
}
