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
     * 处理项目邀请
     */
    Flowable<String> getPrivateName(long invitationId, int result);

    Flowable<User> getUserDetail();

    Flowable<SmsId> sendSms(String telephoneNumber, int type);

    /**
     * 重置密码
     */
    Flowable<String> updatePassword(String password, String telephoneNumber, String smsCode, long smsId);

    /**
     * getPrivateByName (login) and getPrivateFull (register) both return the saved User.
     */
    Flowable<User> getPrivateByName(String account, String password);

    /**
     * 注册
     */
    Flowable<User> getPrivateFull(String name, String password, String telephoneNumber, String smsCode, long smsId);

    Flowable<List<Invite>> getBreakList();
}
