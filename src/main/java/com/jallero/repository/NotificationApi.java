package com.jallero.repository;

import com.app.new_.Invite;
import com.app.new_.SmsId;
import com.app.new_.User;

import java.util.List;

import do_.do_.int__2;

public interface NotificationApi {
    /**
     * setEnabled returns nothing, so its outcome cannot be seen through this interface.
     */
    void setEnabled(boolean isChecked);

    /**
     * 查询开关状态
     */
    int__2<String> querySwitchStatus(long daySeq, int packageId);

    int__2<User> getUserInfo();

    int__2<SmsId> getSmsId(String keyword, int type);

    /**
     * 发送短信通知提醒-入场消息
     */
    int__2<String> sendEntryNotice(String startDate, String endDate, String remark, long daySeq);

    /**
     * updateSmsReminder and updateCertification both return the updated User.
     */
    int__2<User> updateSmsReminder(String startDate, String endDate);

    /**
     * 修改用户认证信息
     */
    int__2<User> updateCertification(String startDate, String endDate, String remark, String startCode, long daySeq);

    int__2<List<Invite>> getInvites();
}
