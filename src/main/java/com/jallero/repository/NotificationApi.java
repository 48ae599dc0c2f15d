package com.jallero.repository;

import com.app.new_.Invite;
import com.app.new_.SmsId;
import com.app.new_.User;

import java.util.List;

import io.reactivex.Flowable;

public interface NotificationApi {
    /**
     * setEnabled returns nothing, so its outcome cannot be seen through this interface.
     */
    void setEnabled(boolean isChecked);

    /**
     * 查询开关状态
     */
    Flowable<String> querySwitchStatus(long daySeq, int packageId);

    Flowable<User> getUserInfo();

    Flowable<SmsId> getSmsId(String keyword, int type);

    /**
     * 发送短信通知提醒-入场消息
     */
    Flowable<String> sendEntryNotice(String startDate, String endDate, String remark, long daySeq);

    /**
     * updateSmsReminder and updateCertification both return the updated User.
     */
    Flowable<User> updateSmsReminder(String startDate, String endDate);

    /**
     * 修改用户认证信息
     */
    Flowable<User> updateCertification(String startDate, String endDate, String remark, String startCode, long daySeq);

    Flowable<List<Invite>> getInvites();
}
