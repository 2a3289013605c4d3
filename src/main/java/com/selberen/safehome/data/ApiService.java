/*
 * Declares the HTTP endpoints the app calls. Retrofit turns them into a working proxy in
 * NetworkClient.init, and callers fetch that proxy with getApiService. Every method takes its full
 * target address through @Url, so the caller chooses the endpoint, for instance through buildUrl
 * or buildServiceUrl. The POST methods with a Map argument send it as the JSON request body
 * through the Gson converter, the GET methods send no body, and the multipart upload sends a Guid
 * part beside a file part. Each method only returns an unstarted Call that the caller must execute
 * or enqueue, and enqueued callbacks arrive on the main thread.
 */
package com.selberen.safehome.data;


import com.selberen.safehome.bean.BackToSYBean;
import com.selberen.safehome.bean.BaseBean;
import com.selberen.safehome.bean.CopyRightBean;
import com.selberen.safehome.bean.ImageWrapResultsBean;
import com.selberen.safehome.bean.StringResultBean;
import com.selberen.safehome.bean.alarm.AlarmResultsBean;
import com.selberen.safehome.bean.help.HelpAddressResultsBean;
import com.selberen.safehome.bean.help.HelpStateNoResultsBean;
import com.selberen.safehome.bean.help.HelpStateResultsBean;
import com.selberen.safehome.bean.home.BannerResultsBean;
import com.selberen.safehome.bean.home.ContacsResultsBean;
import com.selberen.safehome.bean.home.NeighborPointBean;
import com.selberen.safehome.bean.home.PoliceResultsBean;
import com.selberen.safehome.bean.home.SafeResultsBean;
import com.selberen.safehome.bean.login.IsEslBean;
import com.selberen.safehome.bean.login.LoginResultsBean;
import com.selberen.safehome.bean.login.SJYYGetRoleBean;
import com.selberen.safehome.bean.login.SJYYRegisterBean;
import com.selberen.safehome.bean.login.SJYYRegisterResult;
import com.selberen.safehome.bean.login.SMSResultsBean;
import com.selberen.safehome.bean.login.wechat.AccessTokenBean;
import com.selberen.safehome.bean.login.wechat.IsAccessTokenBean;
import com.selberen.safehome.bean.login.wechat.UserInfoBean;
import com.selberen.safehome.bean.message.MessageResultsBean;
import com.selberen.safehome.bean.nim.RoomBean;
import com.selberen.safehome.bean.point.PointsDetailBean;
import com.selberen.safehome.bean.point.PointsHomeBean;
import com.selberen.safehome.bean.report.PestPoliceBean;
import com.selberen.safehome.bean.report.PoliceWrapResultsBean;
import com.selberen.safehome.bean.report.PolicesResultsBean;
import com.selberen.safehome.bean.report.ReportDetailResultsBean;
import com.selberen.safehome.bean.report.ReportResultsBean;
import com.selberen.safehome.bean.sjyy.GetWYCountBean;
import com.selberen.safehome.bean.sjyy.PCABean;
import com.selberen.safehome.bean.sjyy.SJYYCallBackBean;
import com.selberen.safehome.bean.sjyy.WorkSpaceBean;
import com.selberen.safehome.bean.sys.DictionaryWrapBean;
import com.selberen.safehome.bean.sys.LoginBeanResults;
import com.selberen.safehome.bean.sys.org.OrgResultsBean;
import com.selberen.safehome.bean.task.CommonTaskBean;
import com.selberen.safehome.bean.task.MineTaskDetailBean;
import com.selberen.safehome.bean.task.MineTaskListResultsBean;
import com.selberen.safehome.bean.task.TaskDetailBean;
import com.selberen.safehome.bean.task.TaskLeaveTimeBean;
import com.selberen.safehome.bean.task.TaskListResultsBean;
import com.selberen.safehome.bean.task.TaskPathBean;
import com.selberen.safehome.bean.wallet.IdentityBean;
import com.selberen.safehome.bean.wallet.WalletBalanceBean;
import com.selberen.safehome.bean.wallet.WalletBindCardBean;
import com.selberen.safehome.bean.wallet.WalletCardBean;
import com.selberen.safehome.bean.wallet.WalletOpenSMSBean;
import com.selberen.safehome.bean.wallet.WithdrawBean;
import com.selberen.safehome.bean.work.StaticResultsBean;
import com.selberen.safehome.bean.work.assets.AssetsResultsBean;
import com.selberen.safehome.bean.work.assets.DefaultAccountResultsBean;
import com.selberen.safehome.bean.work.assets.OrderResultsBean;
import com.selberen.safehome.bean.work.contacts.ContactsResultsBean;
import com.selberen.safehome.bean.work.coupon.CouponDetailesultsBean;
import com.selberen.safehome.bean.work.coupon.CouponEditBean;
import com.selberen.safehome.bean.work.coupon.CouponResultsBean;
import com.selberen.safehome.bean.work.record.RecordDetailResultsBean;
import com.selberen.safehome.bean.work.record.RecordResultsBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Methods that share a response type are told apart only by the address the caller passes; nothing
 * in this interface ties a method to a path.
 */
public interface ApiService {
    /**
     * Gson writes the Map as a JSON object with its keys as field names; by Gson's default
     * settings, entries whose value is null are left out.
     */
    @POST
    Call<OrgResultsBean> getOrgs(@Url String url, @Body Map<String, Object> json);

    /**
     * 获取资产
     */
    @POST
    Call<AssetsResultsBean> getAssets(@Url String url, @Body Map<String, Object> json);

    /**
     * A reply with a non-2xx status still reaches onResponse, but with a null body(), so callers
     * check isSuccessful before reading the bean.
     */
    @POST
    Call<DefaultAccountResultsBean> getDefaultAccount(@Url String url, @Body Map<String, Object> json);

    /**
     * 获取联系人
     */
    @POST
    Call<ContactsResultsBean> getContacts(@Url String url, @Body Map<String, Object> json);

    /**
     * A reply that Gson cannot read into the bean raises an error in the converter, which Retrofit
     * reports through onFailure rather than as a Response.
     */
    @POST
    Call<CopyRightBean> getCopyRight(@Url String url, @Body Map<String, Object> json);

    /**
     * The List type means the reply must be a top-level JSON array; Retrofit passes the generic
     * element type to Gson, which builds one bean per element.
     */
    @POST
    Call<List<SJYYRegisterBean>> getSjyyRegisters(@Url String url, @Body Map<String, Object> json);

    /**
     * Unlike the method above, this expects a single JSON object, not an array.
     */
    @POST
    Call<SJYYRegisterResult> sjyyRegister(@Url String url, @Body Map<String, Object> json);

    @POST
    Call<PestPoliceBean> getPestPolice(@Url String url, @Body Map<String, Object> json);

    /**
     * 获取当前用户角色
     */
    @POST
    Call<SJYYGetRoleBean> getSjyyRole(@Url String url, @Body Map<String, Object> json);

    @POST
    Call<IsEslBean> checkEsl(@Url String url, @Body Map<String, Object> json);

    /**
     * A Call object can run only once; a retry needs clone() or a fresh call from this method.
     */
    @POST
    Call<AlarmResultsBean> getAlarms(@Url String url, @Body Map<String, Object> json);

    @POST
    Call<PCABean> getPca(@Url String url, @Body Map<String, Object> json);

    @POST
    Call<BackToSYBean> backToHome(@Url String url, @Body Map<String, Object> json);

    /**
     * Gson fills only the bean fields whose names match JSON keys; keys the bean lacks are
     * ignored, and missing keys leave fields at their defaults.
     */
    @POST
    Call<TaskListResultsBean> getTaskList(@Url String url, @Body Map<String, Object> json);

    /**
     * Gson maps JSON numbers onto int, long or double fields as the bean declares them; a
     * fractional value such as 1.5 for an int field makes parsing fail.
     */
    @POST
    Call<TaskDetailBean> getTaskDetail(@Url String url, @Body Map<String, Object> json);

    /**
     * 提交任务
     */
    @POST
    Call<CommonTaskBean> submitTask(@Url String url, @Body Map<String, Object> json);

    /**
     * 获取自己的所有任务列表
     */
    @POST
    Call<MineTaskListResultsBean> getMineTaskList(@Url String url, @Body Map<String, Object> json);

    /**
     * 获取自己的某个任务信息
     */
    @POST
    Call<MineTaskDetailBean> getMineTaskDetail(@Url String url, @Body Map<String, Object> json);

    /**
     * Returns CommonTaskBean, the same shape as submitTask, cancelTask and finishTask, so one
     * handler can read the result of all four.
     */
    @POST
    Call<CommonTaskBean> updateTask(@Url String url, @Body Map<String, Object> json);

    /**
     * 获取任务轨迹
     */
    @POST
    Call<TaskPathBean> getTaskPath(@Url String url, @Body Map<String, Object> json);

    /**
     * 获取积分消息
     */
    @POST
    Call<PointsDetailBean> getPointsDetail(@Url String url, @Body Map<String, Object> json);

    @POST
    Call<TaskLeaveTimeBean> getTaskLeaveTime(@Url String url, @Body Map<String, Object> json);

    @POST
    Call<WorkSpaceBean> getWorkSpace(@Url String url, @Body Map<String, Object> json);

    /**
     * 取消任务
     */
    @POST
    Call<CommonTaskBean> cancelTask(@Url String url, @Body Map<String, Object> json);

    /**
     * 完成任务
     */
    @POST
    Call<CommonTaskBean> finishTask(@Url String url, @Body Map<String, Object> json);

    /**
     * This and the next three methods all parse into NeighborPointBean and have identical
     * signatures, so which query runs depends only on the address and Map supplied.
     */
    @POST
    Call<NeighborPointBean> getNeighborPoints(@Url String url, @Body Map<String, Object> json);

    @POST
    Call<NeighborPointBean> getNeighborPointsNearby(@Url String url, @Body Map<String, Object> json);

    @POST
    Call<NeighborPointBean> getNeighborPointsByArea(@Url String url, @Body Map<String, Object> json);

    @POST
    Call<NeighborPointBean> getNeighborPointsByDistance(@Url String url, @Body Map<String, Object> json);

    /**
     * 获取微信Token
     */
    @GET
    Call<AccessTokenBean> getAccessToken(@Url String url);

    /**
     * 上传文件
     */
    @Multipart
    @POST
    Call<BaseBean> uploadFile(@Url String url, @Part("Guid") RequestBody key, @Part() MultipartBody.Part img);

    /**
     * BaseBean is also the reply type of uploadFile, walletAction and performAction, so these four
     * replies are read through the same fields.
     */
    @POST
    Call<BaseBean> submitForm(@Url String url, @Body Map<String, Object> json);

    /**
     * The Map may hold nested Maps or Lists; Gson serializes them recursively into nested JSON.
     */
    @POST
    Call<StringResultBean> getStringResult(@Url String url, @Body Map<String, Object> json);

    @POST
    Call<SJYYCallBackBean> sjyyCallback(@Url String url, @Body Map<String, Object> json);

    @POST
    Call<GetWYCountBean> getWyCount(@Url String url, @Body Map<String, Object> json);

    /**
     * Calling execute() instead of enqueue() runs the request on the calling thread, which Android
     * forbids on the main thread.
     */
    @POST
    Call<RoomBean> getChatRoom(@Url String url, @Body Map<String, Object> json);

    /**
     * 获取钱包卡信息
     */
    @POST
    Call<WalletCardBean> getWalletCard(@Url String url, @Body Map<String, Object> json);

    /**
     * 获取认证信息
     */
    @POST
    Call<IdentityBean> getIdentity(@Url String url, @Body Map<String, Object> json);

    /**
     * 绑定钱包卡信息
     */
    @POST
    Call<WalletBindCardBean> bindWalletCard(@Url String url, @Body Map<String, Object> json);

    @POST
    Call<WalletOpenSMSBean> openWalletSms(@Url String url, @Body Map<String, Object> json);


    /**
     * Calling cancel() on the Call before it completes makes an enqueued call report onFailure
     * with an IOException.
     */
    @POST
    Call<BaseBean> walletAction(@Url String url, @Body Map<String, Object> json);

    /**
     * 获取钱包积分信息
     */
    @POST
    Call<PointsHomeBean> getPointsHome(@Url String url, @Body Map<String, Object> json);

    /**
     * 获取钱包余额
     */
    @POST
    Call<WalletBalanceBean> getWalletBalance(@Url String url, @Body Map<String, Object> json);

    /**
     * 钱包体现
     */
    @POST
    Call<WithdrawBean> withdraw(@Url String url, @Body Map<String, Object> json);


    /**
     * check token失效
     */
    @GET
    Call<IsAccessTokenBean> checkAccessToken(@Url String url);


    /**
     * If url is absolute, it replaces the Retrofit base URL outright; a relative value is resolved
     * against that base.
     */
    @POST
    Call<BaseBean> performAction(@Url String url, @Body Map<String, Object> json);

    /**
     * 获取微信用户信息
     */
    @GET
    Call<UserInfoBean> getUserInfo(@Url String url);

    @POST
    Call<PoliceResultsBean> getPolice(@Url String url, @Body Map<String, Object> json);

    /**
     * This GET sends no body; since Gson is the only converter registered, the String comes from
     * Gson reading the reply, not from copying the raw text.
     */
    @GET
    Call<String> getRawString(@Url String url);

    @POST
    Call<PoliceWrapResultsBean> getPoliceWrap(@Url String url, @Body Map<String, Object> json);

    /**
     * Differs from getPolice and getPoliceWrap only in the bean Gson builds from the reply.
     */
    @POST
    Call<PolicesResultsBean> getPolices(@Url String url, @Body Map<String, Object> json);

    /**
     * A reply that is the JSON literal null yields a null body() even on a 2xx status.
     */
    @POST
    Call<ReportResultsBean> getReports(@Url String url, @Body Map<String, Object> json);

    @POST
    Call<ReportDetailResultsBean> getReportDetail(@Url String url, @Body Map<String, Object> json);


    @POST
    Call<SafeResultsBean> getSafeInfo(@Url String url, @Body Map<String, Object> json);

    /**
     * 获取联系人列表
     */
    @POST
    Call<ContacsResultsBean> getContactList(@Url String url, @Body Map<String, Object> json);

    @POST
    Call<RecordResultsBean> getRecords(@Url String url, @Body Map<String, Object> json);

    @POST
    Call<RecordDetailResultsBean> getRecordDetail(@Url String url, @Body Map<String, Object> json);

    /**
     * 获取通知消息
     */
    @POST
    Call<MessageResultsBean> getMessages(@Url String url, @Body Map<String, Object> json);

    /**
     * 获取优惠卷
     */
    @POST
    Call<CouponResultsBean> getCoupons(@Url String url, @Body Map<String, Object> json);

    /**
     * 获取优惠卷详情
     */
    @POST
    Call<CouponDetailesultsBean> getCouponDetail(@Url String url, @Body Map<String, Object> json);

    /**
     * 优惠卷编辑
     */
    @POST
    Call<CouponEditBean> editCoupon(@Url String url, @Body Map<String, Object> json);

    /**
     * These three help calls take identical arguments and return three different beans, so the
     * method chosen must match the reply shape of the address.
     */
    @POST
    Call<HelpStateResultsBean> getHelpState(@Url String url, @Body Map<String, Object> json);

    @POST
    Call<HelpAddressResultsBean> getHelpAddress(@Url String url, @Body Map<String, Object> json);

    @POST
    Call<HelpStateNoResultsBean> getHelpStateNo(@Url String url, @Body Map<String, Object> json);

    /**
     * 获取统计数据
     */
    @POST
    Call<StaticResultsBean> getStatistics(@Url String url, @Body Map<String, Object> json);


    /**
     * 获取所有订单
     */
    @POST
    Call<OrderResultsBean> getOrders(@Url String url, @Body Map<String, Object> json);

    /**
     * 获取指定类型Banner
     */
    @POST
    Call<BannerResultsBean> getBanners(@Url String url, @Body Map<String, Object> json);

    @POST
    Call<ImageWrapResultsBean> getImages(@Url String url, @Body Map<String, Object> json);

    /**
     * 发送短信
     */
    @POST
    Call<SMSResultsBean> sendSms(@Url String url, @Body Map<String, Object> json);

    /**
     * 登录
     */
    @POST
    Call<LoginResultsBean> login(@Url String url, @Body Map<String, Object> json);

    /**
     * 系统登录
     */
    @POST
    Call<LoginBeanResults> loginSys(@Url String url, @Body Map<String, Object> json);

    /**
     * 获取所有字典
     */
    @POST
    Call<DictionaryWrapBean> getDictionary(@Url String url, @Body Map<String, Object> json);

}
