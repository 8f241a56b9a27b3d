package com.dorrerel.fitment.ui.user.pay.bean;

import com.dorrerel.base.utils.log.LogUtil;

import java.util.Map;

/**
 * Wraps the result map Alipay returns, logs it and keeps only "resultStatus". isSuccess is true
 * only for "9000", and getPromptText turns the status into a Chinese message for the user.
 */
public class AliPayResultBean {
    private String resultStatus;
    public AliPayResultBean(Map<String,String> map){
        LogUtil.e("aliPay->"+map.toString());
        this.resultStatus = map.get("resultStatus");
    }

    public boolean isSuccess(){
        return "9000".equals(resultStatus);
    }

    public String getPromptText() {
        // This default covers a null status and any code not listed below, so the method never
        // returns null.
        String promptText = "支付失败";
        if (resultStatus != null)
            switch (resultStatus) {
                case "9000":
                    promptText = "支付成功";
                    break;
                case "8000":
                    promptText = "正在处理中，支付结果未知(有可能已经支付成功)，请查询商户订单列表中订单的支付状态";
                    break;
                case "4000":
                    promptText = "系统异常";
                    break;
                case "5000":
                    promptText = "重复请求";
                    break;
                case "6001":
                    promptText = "支付取消";
                    break;
                case "6002":
                    promptText = "网络连接出错";
                    break;
                case "6004":
                    promptText = "支付结果未知(有可能已经支付成功)，请查询商户订单列表中订单的支付状态";
                    break;

            }
        return promptText;
    }

}
