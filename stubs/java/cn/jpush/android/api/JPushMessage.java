// Stand-in for the JPush SDK's JPushMessage (the result of an alias/tag operation), written from
// the app's calls: AppJPushMessageReceiver only logs it through toString(). Without the push
// service no such result is ever produced.
package cn.jpush.android.api;

public class JPushMessage {
    public JPushMessage() {
    }

    @Override
    public String toString() {
        return "JPushMessage{}";
    }
}
