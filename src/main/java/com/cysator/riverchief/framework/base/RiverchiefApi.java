/*
 * Builds request URLs for the portal's REST endpoints and turns each call into an RxJava
 * Observable that emits one typed response bean. Every public method follows one path: at call
 * time it joins rootApi, basePath, an endpoint path and any query text, then flatMaps
 * getAuthorizationToken() into a single ApiService call. That call receives the language, usually
 * the auth header, the URL and, for posts, a JSON body. The language comes from getLocalLanguage()
 * and the auth header from AppPreferences, and both are read only when the Observable is
 * subscribed. Small helpers at the end wrap JSON into UTF-8 request bodies and URL-encode selected
 * query values.
 */
package com.cysator.riverchief.framework.base;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.api.ApiService;
import com.cysator.riverchief.framework.bean.AdStarpagerListBean;
import com.cysator.riverchief.framework.bean.AdWorkBeanchBean;
import com.cysator.riverchief.framework.bean.AddressBookBean;
import com.cysator.riverchief.framework.bean.AddressEmployeeDetailBean;
import com.cysator.riverchief.framework.bean.AddressOrgListBean;
import com.cysator.riverchief.framework.bean.ApplyDetailBean;
import com.cysator.riverchief.framework.bean.ApplyFunctionListBean;
import com.cysator.riverchief.framework.bean.AppsAllList;
import com.cysator.riverchief.framework.bean.AppsMyCommon;
import com.cysator.riverchief.framework.bean.AppsSearchResult;
import com.cysator.riverchief.framework.bean.AttendanceConfirmationListBean;
import com.cysator.riverchief.framework.bean.AttendanceDetailBean;
import com.cysator.riverchief.framework.bean.ClockCanlenderBean;
import com.cysator.riverchief.framework.bean.ClockDayDetailBean;
import com.cysator.riverchief.framework.bean.ClockInBaseInforBean;
import com.cysator.riverchief.framework.bean.ClockInRuleBean;
import com.cysator.riverchief.framework.bean.ClockInStaffReportBean;
import com.cysator.riverchief.framework.bean.ClockInStaffsListBean;
import com.cysator.riverchief.framework.bean.ClockInSuccedBean;
import com.cysator.riverchief.framework.bean.ClockInTeamReportListBean;
import com.cysator.riverchief.framework.bean.ClockMyMonthStatistic;
import com.cysator.riverchief.framework.bean.ClockRecordBean;
import com.cysator.riverchief.framework.bean.CommonBean;
import com.cysator.riverchief.framework.bean.HealthAreaListBean;
import com.cysator.riverchief.framework.bean.HealthCheckRecordBean;
import com.cysator.riverchief.framework.bean.HealthRulerBean;
import com.cysator.riverchief.framework.bean.IndustryListBean;
import com.cysator.riverchief.framework.bean.LastVccTokenBean;
import com.cysator.riverchief.framework.bean.MyApplyCompanyListBean;
import com.cysator.riverchief.framework.bean.NewEmployeeListbaen;
import com.cysator.riverchief.framework.bean.NoticeListBean;
import com.cysator.riverchief.framework.bean.OrgEmployeeListBean;
import com.cysator.riverchief.framework.bean.PermissinResourceCodeBean;
import com.cysator.riverchief.framework.bean.PortalBannerListBean;
import com.cysator.riverchief.framework.bean.PortalFuntionsNumberBean;
import com.cysator.riverchief.framework.bean.PortalInformationListBean;
import com.cysator.riverchief.framework.bean.PortalMainMessageListDetailBean;
import com.cysator.riverchief.framework.bean.PortalMainMessagerListBean;
import com.cysator.riverchief.framework.bean.PortalMainMessagerTypeListBean;
import com.cysator.riverchief.framework.bean.PortalMessagerSearchMainListBean;
import com.cysator.riverchief.framework.bean.PostListBean;
import com.cysator.riverchief.framework.bean.QRcreatInforBean;
import com.cysator.riverchief.framework.bean.QRgetInforBean;
import com.cysator.riverchief.framework.bean.RegisterInforBean;
import com.cysator.riverchief.framework.bean.TenantInforBean;
import com.cysator.riverchief.framework.bean.TenantListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.files.AppPreferences;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.functions.Func1;

/**
 * The only state is the fixed root, the basePath chosen per instance and the service reference.
 * Each method returns a cold Observable, so nothing is sent until a subscriber arrives. Because
 * the token is read inside fromCallable, each new subscription reads the stored token again rather
 * than reusing one captured earlier.
 */
class RiverchiefApi {

    /**
     * Has no trailing slash, and basePath and every endpoint path start with "/", so plain string
     * concatenation yields exactly one separator between the parts.
     */
    final String rootApi = "https://portal.example";


    /**
     * Performs the actual HTTP calls. It is dereferenced only inside the flatMap callbacks, so it
     * has to be set before a returned Observable is subscribed; otherwise the subscriber receives
     * a NullPointerException through onError rather than the caller seeing it here.
     */
    ApiService service;

    /**
     * Path segment inserted between rootApi and every endpoint path. It is chosen once per
     * instance by the initializer below and is not changed afterwards in this class.
     */
    String basePath;

    {

        // The two literals compared here differ, so TextUtils.equals returns false and basePath
        // becomes "/api". An empty basePath would be chosen only if both strings matched.
        if (TextUtils.equals("http://dev.example", "https://portal.example")) {
            basePath = "";
        } else {
            basePath = "/api";
        }

    }
    /**
     * Posts the caller's JSON filter and emits the conversation list. The JSONObject is serialized
     * only when the token emits, so edits made to it after this call but before subscription are
     * still sent.
     */
    public Observable<PortalMainMessagerListBean> getMessageList(JSONObject jsonObject) {

        String url = rootApi + basePath+"/msgreader/v1/msg_conversation/reader/find_page";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<PortalMainMessagerListBean>>() {
            @Override
            public Observable<PortalMainMessagerListBean> call(String token) {
                return service.submitPortalMainMessagerList(getLocalLanguage(), token, url, toJsonRequestBody(jsonObject));
            }
        });
    }
    /**
     *  获取会话类型配置
     * @return
     */
    public Observable<PortalMainMessagerTypeListBean> getMessageConversationTypes(final String peerId) {

        // peerId is appended as given, after the fixed level=1 filter. String concatenation turns
        // a null peerId into the text "null".
        String url = rootApi + basePath+"/msgreader/v1/msg_conversation/reader/find_config?level=1&peerId="+peerId;

        return getAuthorizationToken().flatMap(new Func1<String, Observable<PortalMainMessagerTypeListBean>>() {
            @Override
            public Observable<PortalMainMessagerTypeListBean> call(String token) {
                return service.fetchPortalMessageTypeList(getLocalLanguage(), token, url);
            }
        });
    }

    /**
     * Posts detailRequest as the body. Serialization happens at subscription, so a null
     * detailRequest fails there: the NullPointerException reaches the subscriber through onError
     * and is not thrown from this method.
     */
    public Observable<PortalMainMessageListDetailBean> getMessageDetails(JSONObject detailRequest) {
        String url = rootApi + basePath + "/msgreader/v1/app_msg/reader/details";


        return getAuthorizationToken().flatMap(new Func1<String, Observable<PortalMainMessageListDetailBean>>() {
            @Override
            public Observable<PortalMainMessageListDetailBean> call(String token) {
                return service.submitPortalMainMessageListDetail(getLocalLanguage(), token, url, toJsonRequestBody(detailRequest));
            }
        });
    }
    /**
     *  设置聊天置顶
     * @return
     */
    public Observable<CommonBean> setConversationOnTop(final String peerId) {
        // The peerId travels in the query string, and the request goes through fetchCommon with
        // the auth header and carries no body.
        String url = rootApi + basePath + "/msgreader/v1/msg_conversation/reader/on_top?peerId="+peerId;

        return getAuthorizationToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                return service.fetchCommon(getLocalLanguage(), token, url);
            }
        });
    }
    /**
     *  删除会话
     * @return
     */
    public Observable<CommonBean> deleteConversation(final String peerId) {
        // peerId becomes the final path segment, and deleteCommonById performs the removal with
        // the auth header.
        String url = rootApi + basePath + "/msgreader/v1/msg_conversation/reader/delete/"+peerId;

        return getAuthorizationToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                return service.deleteCommonById(getLocalLanguage(), token, url);
            }
        });
    }
    /**
     *  获取审批数量
     * @return
     */
    public Observable<PortalFuntionsNumberBean> getApprovalCounts() {
        // Takes no parameters. Each subscription reads the current token, so the counts belong to
        // the account whose token is stored at that moment.
        String url = rootApi + basePath + "/process/app/approval/user/find_count_list";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<PortalFuntionsNumberBean>>() {
            @Override
            public Observable<PortalFuntionsNumberBean> call(String token) {
                return service.fetchPortalFunctionsNumber(getLocalLanguage(), token, url);
            }
        });
    }
    /**
     *  接收会话消息
     * @return
     */
    public Observable<CommonBean> receiveMessages(JSONObject reitems) {

        // Sends reitems through updateCommon, the same service method that agreeJoinApply,
        // changeRsaPassword, getTopConversations and editInvitationQrCode use. The reply is
        // therefore the generic CommonBean.
        String url = rootApi + basePath + "/msgreader/v1/msg_conversation/reader/receive";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                return service.updateCommon(getLocalLanguage(), token, url, toJsonRequestBody(reitems));
            }
        });
    }
    /**
     *  获取功能列表
     * @return
     */
    public Observable<ApplyFunctionListBean> getApprovalList() {

        // Sends no paging or filter values. The list returned depends only on the auth header sent
        // with the request.
        String url = rootApi + basePath + "/process/app/approval/user/find_my_approval_list";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<ApplyFunctionListBean>>() {
            @Override
            public Observable<ApplyFunctionListBean> call(String token) {
                return service.fetchApplyFunctionList(getLocalLanguage(), token, url);
            }
        });
    }

    /**
     *  获取租户列表
     * @return
     */
    public Observable<TenantListBean> getTenantList() {
        // Takes no parameters, so the server selects the tenants from the auth header alone.
        // switchTenant later takes one of the int ids to change the active tenant.
        String url = rootApi + basePath + "/tenancy/app/tenant/current_user_tenant_list";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<TenantListBean>>() {
            @Override
            public Observable<TenantListBean> call(String token) {
                return service.fetchTenantList(getLocalLanguage(), token, url);
            }
        });
    }

    /**
     *  搜索消息聊天
     * @return
     */
    public Observable<PortalMessagerSearchMainListBean> searchMessages(final String searchText) {
        // searchText goes through encodeQueryValue, so spaces, '&' and non-ASCII characters cannot
        // split the query. For example, "a b&c" is sent as a+b%26c.
        String url = rootApi + basePath + "/msgreader/v1/msg_conversation/reader/search?searchText=" + encodeQueryValue(searchText);

        return getAuthorizationToken().flatMap(new Func1<String, Observable<PortalMessagerSearchMainListBean>>() {
            @Override
            public Observable<PortalMessagerSearchMainListBean> call(String token) {
                return service.fetchPortalMessageSearchMainList(getLocalLanguage(), token, url);
            }
        });
    }
    /**
     *  更新消息动作状态
     * @return
     */
    public Observable<CommonBean> changeStateTime(JSONObject jsonObject) {

        String url = rootApi + basePath + "/msgreader/v1/app_msg/reader/change_state_time";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                return service.submitCommonRecord(getLocalLanguage(), token, url, toJsonRequestBody(jsonObject));
            }
        });
    }

    /**
     * 清空消息列表
     * @return
     */
    public Observable<CommonBean> clearAppMessages(final String appServiceId) {


        // appServiceId is appended as given. The request goes to deleteCommonById, the same
        // service method deleteConversation uses with a path identifier.
        String url = rootApi + basePath + "/msgreader/v1/app_msg/reader/empty?appServiceId=" + appServiceId;

        return getAuthorizationToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                return service.deleteCommonById(getLocalLanguage(), token, url);
            }
        });
    }
    /**
     * 设置初始化用户密码
     * @return
     */
    public Observable<CommonBean> initPassword(final String forceInitPwd) {
        // The new password is encoded into the query string instead of a body.
        // updateCommonFormData sends it together with the auth header.
        String url = rootApi + basePath + "/uc/app/user/init_password?password=" + encodeQueryValue(forceInitPwd);

        return getAuthorizationToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                return service.updateCommonFormData(getLocalLanguage(), token, url);
            }
        });
    }

    /**
     * 更新手机号或邮箱
     * @return
     */
    public Observable<CommonBean> updateContact(final String contact, final boolean isPhone) {
        // isPhone picks the phone or the email endpoint, and contact is attached as the token
        // parameter. For isPhone=true and contact "T1", the path ends in update_phone?token=T1.
        String url = rootApi + basePath + (isPhone ? "/uc/app/user/update_phone?token=" : "/uc/app/user/update_email?token=") + contact;

        return getAuthorizationToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                return service.updateCommonFormData(getLocalLanguage(), token, url);
            }
        });
    }

    /**
     * single chooses between the single-item endpoint and the whole-list endpoint. commonApps is
     * serialized with toJSONString inside the callback and posted as a JSON array, so a null
     * commonApps fails only at subscription, through onError.
     */
    public Observable<CommonBean> updateCommonApps(final boolean single, final JSONArray commonApps) {
        String url = rootApi + basePath + (single ? "/upm/app/commonly-used/single" : "/upm/app/commonly-used");

        return getAuthorizationToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                return service.submitCommonRecord(getLocalLanguage(), token, url, toRequestBody(commonApps.toJSONString()));
            }
        });
    }
    /**
     *  获取常用应用
     * @return
     */
    public Observable<AppsMyCommon> getMyCommonApps() {
        // Reads the same commonly-used resource that updateCommonApps posts to, through
        // fetchAppsMyCommon and without a body.
        String url = rootApi + basePath + "/upm/app/commonly-used";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<AppsMyCommon>>() {
            @Override
            public Observable<AppsMyCommon> call(String token) {
                return service.fetchAppsMyCommon(getLocalLanguage(), token, url);
            }
        });
    }

    /**
     *  删除常用应用
     * @return
     */
    public Observable<CommonBean> deleteCommonApp(final String appId) {
        // appId becomes the final path segment of the commonly-used resource that getMyCommonApps
        // and updateCommonApps address. deleteCommonWithToken removes that one entry.
        String url = rootApi + basePath + "/upm/app/commonly-used/" + appId;

        return getAuthorizationToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                return service.deleteCommonWithToken(getLocalLanguage(), token, url);
            }
        });
    }

    /**
     *  应用排序
     * @return
     */
    public Observable<CommonBean> sortCommonApps(final  JSONArray commonApps) {
        // Posts commonApps as a JSON array to the sort endpoint. The elements are serialized in
        // the array's current order, and that order is what the server receives.
        String url = rootApi + basePath+ "/upm/app/commonly-used/sort";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                return service.submitCommonRecord(getLocalLanguage(), token, url, toRequestBody(commonApps.toJSONString()));
            }
        });
    }

    /**
     *  切换租户
     * @return
     */
    public Observable<CommonBean> switchTenant(int tenantId) {
        // tenantId is an int, so it is written in decimal and needs no encoding. This method
        // stores nothing, so later calls keep sending whatever token AppPreferences holds.
        String url = rootApi + basePath + "/uc/app/user/switch_tenant?tenantId=" + tenantId;

        return getAuthorizationToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                return service.updateCommonFormData(getLocalLanguage(), token, url);
            }
        });
    }

    /**
     *  提交反馈
     * @return
     */
    public Observable<CommonBean> submitFeedback(JSONObject feedbackRequest) {

        // Posts feedbackRequest unchanged as the JSON body through submitCommonRecord, with the
        // auth header.
        String url = rootApi + basePath + "/upm/app/feedback";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                return service.submitCommonRecord(getLocalLanguage(), token, url, toJsonRequestBody(feedbackRequest));
            }
        });
    }

    /**
     *  获取可用应用
     * @return
     */
    public Observable<AppsAllList> getAllApps() {
        // Takes no parameters. searchApps queries the list sub-path of this same application
        // resource by name.
        String url = rootApi + basePath + "/upm/app/application";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<AppsAllList>>() {
            @Override
            public Observable<AppsAllList> call(String token) {
                return service.fetchAppsAllList(getLocalLanguage(), token, url);
            }
        });
    }

    /**
     *  应用搜索
     * @param name
     * @param showInUserInfo
     * @return
     */
    public Observable<AppsSearchResult> searchApps(final String name, final boolean showInUserInfo) {
        // name is encoded, and showInUserInfo=Y is appended only when the flag is true. For name
        // "mail" and true, the query is name=mail&showInUserInfo=Y; for false, it stops after the
        // name.
        String url = rootApi + basePath + "/upm/app/application/list?name=" + encodeQueryValue(name) + (showInUserInfo ? "&" + "showInUserInfo=Y" : "");
        // Calls getLocalLanguage() here, at build time, while the request reads it again at
        // subscription. The logged value and the one sent can differ if the saved language changes
        // in between.
        Logger.log("searchApps  url==" + url + "   getLocalLanguage==" + getLocalLanguage());

        return getAuthorizationToken().flatMap(new Func1<String, Observable<AppsSearchResult>>() {
            @Override
            public Observable<AppsSearchResult> call(String token) {
                return service.fetchAppsSearchResult(getLocalLanguage(), token, url);
            }
        });
    }
    /**
     * 获取租户详情
     * @return
     */
    public Observable<ApplyDetailBean> getJoinApplyDetail(final String userID) {
        // userID is appended as given, as the id parameter of the join-application detail request.
        String url = rootApi + basePath + "/tenancy/app/tenant/join_apply/detail?id=" + userID;


        return getAuthorizationToken().flatMap(new Func1<String, Observable<ApplyDetailBean>>() {
            @Override
            public Observable<ApplyDetailBean> call(String token) {
                return service.fetchApplyDetail(getLocalLanguage(), token, url);
            }
        });
    }
    /**
     * 同意
     * @return
     */
    public Observable<CommonBean> agreeJoinApply(JSONObject jsonObject) {
        String url = rootApi + basePath + "/tenancy/app/tenant/join_apply/agree";
        // Serializes jsonObject immediately for the log. A null argument therefore throws from
        // this method before any Observable exists, unlike the methods that serialize only at
        // subscription.
        Logger.log("agreeAplly   url=" + url + "   jsonObject==" + jsonObject.toJSONString());

        return getAuthorizationToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                return service.updateCommon(getLocalLanguage(), token, url, toJsonRequestBody(jsonObject));
            }
        });
    }

    /**
     * 拒绝
     * @return
     */
    public Observable<CommonBean> rejectJoinApply(final String userID) {
        // The reject call sends only the id, in the query, through the form-data service method.
        // agreeJoinApply instead posts a JSON body.
        String url = rootApi + basePath + "/tenancy/app/tenant/join_apply/reject?id=" + userID;


        return getAuthorizationToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                return service.updateCommonFormData(getLocalLanguage(), token, url);
            }
        });
    }
    /**
     *  创建租户
     * @return
     */
    public Observable<CommonBean> createTenant(JSONObject jsonObject) {


        // Posts jsonObject as the body through submitCommonRecord with the auth header, and emits
        // the generic CommonBean.
        String url = rootApi + basePath + "/tenancy/app/tenant/create_tenant";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                return service.submitCommonRecord(getLocalLanguage(), token, url, toJsonRequestBody(jsonObject));
            }
        });
    }
    /**
     *  获取入驻消息
     * @return
     */
    public Observable<MyApplyCompanyListBean> getMyApplyCompanyList(JSONObject jsonObject) {


        // Posts the caller's paging filter to the current_page endpoint of the join-application
        // resource and decodes the reply as MyApplyCompanyListBean.
        String url = rootApi + basePath + "/tenancy/app/tenant/join_apply/current_page";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<MyApplyCompanyListBean>>() {
            @Override
            public Observable<MyApplyCompanyListBean> call(String token) {
                return service.submitMyApplyCompanyList(getLocalLanguage(), token, url, toJsonRequestBody(jsonObject));
            }
        });
    }
    /**
     *  获取新员工
     * @return
     */
    public Observable<NewEmployeeListbaen> getJoinApplyPage(JSONObject jsonObject) {


        // Uses the same join-application resource as getMyApplyCompanyList but its page endpoint,
        // and parses the reply into NewEmployeeListbaen.
        String url = rootApi + basePath + "/tenancy/app/tenant/join_apply/page";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<NewEmployeeListbaen>>() {
            @Override
            public Observable<NewEmployeeListbaen> call(String token) {
                return service.submitNewEmployeeList(getLocalLanguage(), token, url, toJsonRequestBody(jsonObject));
            }
        });
    }

    /**
     *  发送vcc
     * @return
     */
    public Observable<CommonBean> sendVcc(JSONObject jsonObject,final boolean isType) {


        String url = rootApi + basePath + "/uc/app/user/send_vcc";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                // isType selects the service call. true sends the body with the auth header
                // through submitCommonRecord; false sends it through submitCommonNotice, which
                // receives only the language, URL and body. Both post the same JSON to the same
                // URL.
                return isType==true?
                        service.submitCommonRecord(getLocalLanguage(), token, url, toJsonRequestBody(jsonObject)):
                        service.submitCommonNotice(getLocalLanguage(), url, toJsonRequestBody(jsonObject));
            }
        });
    }

    /**
     *  验证code
     * @return
     */
    public Observable<CommonBean> validateVccToken(final String value,final String token,final String subject) {


        // Builds the validation query from the three string arguments, each appended as given. The
        // request then goes through fetchCommonByUrlNoAuth, whose only arguments are the language
        // and the URL.
        String url = rootApi + basePath + "/common/api/v2/vcc/validate?token="+value+"&code="+token+"&subject="+subject;

        return getAuthorizationToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String u) {
                return  service.fetchCommonByUrlNoAuth(getLocalLanguage(), url);
            }
        });
    }
    /**
     *  注册
     * @return
     */
    public Observable<CommonBean> initRegistrationPassword(final String PWD,final String token) {


        // Both token and password are encoded before joining the query. submitCommonFormNoAuth
        // receives only the language and the URL, so no auth header is passed on.
        String url = rootApi + basePath + "/uc/app/user/init_registration_password?token="+encodeQueryValue(token)+"&password="+encodeQueryValue(PWD);

        return getAuthorizationToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String u) {
                return  service.submitCommonFormNoAuth(getLocalLanguage(), url);
            }
        });
    }

    /**
     * 获取最近的验证码token
     * @return
     */
    public Observable<LastVccTokenBean> getLastVccToken(JSONObject jsonObject) {
        // Posts jsonObject without the auth header: submitLastVccToken is given only the language,
        // the URL and the body.
        String url = rootApi + basePath + "/common/api/v2/vcc/last_token";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<LastVccTokenBean>>() {
            @Override
            public Observable<LastVccTokenBean> call(String token) {
                return service.submitLastVccToken(getLocalLanguage(), url, toJsonRequestBody(jsonObject));

            }
        });
    }
    /**
     *  公钥
     * @return
     */
    public Observable<CommonBean> getPublicKey() {


        // Fetches the public-key payload as a CommonBean through fetchCommonByUrlNoAuth, which
        // receives no token.
        String url = rootApi + basePath + "/uaa/public-key";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String u) {
                return  service.fetchCommonByUrlNoAuth(getLocalLanguage(), url);
            }
        });
    }
    /**
     * Sends jsonObject with the token through updateCommon. Only the URL is logged; the body is
     * not.
     */
    public Observable<CommonBean> changeRsaPassword(JSONObject jsonObject) {
        String url = rootApi + basePath + "/uaa/rsa-password";
        Logger.log("changeAdPassword  url==" + url);

        return getAuthorizationToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                return service.updateCommon(getLocalLanguage(), token, url, toJsonRequestBody(jsonObject));
            }
        });
    }

    /**
     * app通知
     * @return
     */
    public Observable<NoticeListBean> getNoticeList(JSONObject jsonObject) {
        // Posts the caller's paging filter to the announcement index and emits NoticeListBean.
        String url = rootApi + basePath + "/msg/app/v1/announcement_index/page";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<NoticeListBean>>() {
            @Override
            public Observable<NoticeListBean> call(String token) {
                return service.submitNoticeList(getLocalLanguage(), token, url, toJsonRequestBody(jsonObject));

            }
        });
    }

    /**
     * app信息
     * @return
     */
    public Observable<PortalInformationListBean> getPortalInformationList(JSONObject jsonObject) {
        // Follows the same paging pattern as getNoticeList, but against the news index, and
        // decodes into PortalInformationListBean.
        String url = rootApi + basePath + "/msg/app/v1/news_index/page";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<PortalInformationListBean>>() {
            @Override
            public Observable<PortalInformationListBean> call(String token) {
                return service.submitPortalInformationList(getLocalLanguage(), token, url, toJsonRequestBody(jsonObject));

            }
        });
    }

    /**
     * 首页轮播图
     * @return
     */
    public Observable<PortalBannerListBean> getPortalBanners() {
        // The banner type is fixed in the query, so every call asks for the same banner group.
        String url = rootApi + basePath + "/msg/app/v1/common_banner/list?type=GALRENEX_APP_INDEX";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<PortalBannerListBean>>() {
            @Override
            public Observable<PortalBannerListBean> call(String token) {
                return service.fetchPortalBannerList(getLocalLanguage(), token, url);
            }
        });
    }
    /**
     * 会话置顶
     * @return
     */
    public Observable<CommonBean> getTopConversations(JSONObject jsonObject) {
        // Posts jsonObject through updateCommon to the top endpoint and emits the generic
        // CommonBean.
        String url = rootApi + basePath + "/msgreader/v1/msg_conversation/reader/top";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                return service.updateCommon(getLocalLanguage(), token, url, toJsonRequestBody(jsonObject));

            }
        });
    }
    /**
     * 获取app同事
     * @return
     */
    public Observable<OrgEmployeeListBean> getOrgEmployeeList(final String orgId, final String searchPerson) {

        // Starts from the bare search path. deptId is added first, and only when orgId is
        // non-empty.
        String path = "/org//app/employee/kuaite/search_address_book_of_emp";
        if (!TextUtils.isEmpty(orgId)) {
            path = "/org//app/employee/kuaite/search_address_book_of_emp?deptId=" + orgId;
        }
        // Adds key with '&' when a deptId query already exists, and with '?' otherwise. For orgId
        // "12" and searchPerson "Li" the query is ?deptId=12&key=Li; with an empty orgId it is
        // ?key=Li; with both empty no query is added. Only searchPerson is encoded.
        String query = !TextUtils.isEmpty(searchPerson) ? path + (path.contains("?") ? "&" : "?") + "key=" + encodeQueryValue(searchPerson) : path;
        String url = rootApi +basePath+ query;

        return getAuthorizationToken().flatMap(new Func1<String, Observable<OrgEmployeeListBean>>() {
            @Override
            public Observable<OrgEmployeeListBean> call(String token) {
                return service.fetchOrgEmployeeList(getLocalLanguage(), token, url);

            }
        });
    }

    /**
     * 获取岗位列表
     * @return
     */
    public Observable<PostListBean> getPostList(JSONObject jsonObject) {
        // Posts the caller's paging filter to the post page endpoint and decodes the reply as
        // PostListBean.
        String url = rootApi + basePath + "/org/app/post/page";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<PostListBean>>() {
            @Override
            public Observable<PostListBean> call(String token) {
                return service.submitPostList(getLocalLanguage(), token, url, toJsonRequestBody(jsonObject));
            }
        });
    }

    /**
     * 创建二维码
     * @return
     */
    public Observable<QRcreatInforBean> createInvitationQrCode() {

        // Creates a new invitation QR code without a body. The request carries only the language
        // and the auth header.
        String url = rootApi + basePath + "/tenancy/app/tenant/invitation/create_qr_code";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<QRcreatInforBean>>() {
            @Override
            public Observable<QRcreatInforBean> call(String token) {
                return service.submitQrCreateInfo(getLocalLanguage(), token, url);
            }
        });
    }
    /**
     * 编辑二维码
     * @return
     */
    public Observable<CommonBean> editInvitationQrCode(String id,String postId,String deptId) {
        // Builds the edit body eagerly, at call time, from deptId, postId and id. The callback
        // captures the object, and it is serialized at subscription.
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("deptId", deptId);
        jsonObject.put("postId", postId);
        jsonObject.put("id", id);
        String url = rootApi + basePath + "/tenancy/app/tenant/invitation/edit_qr_code";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                return service.updateCommon(getLocalLanguage(), token, url,toJsonRequestBody(jsonObject));
            }
        });
    }
    /**
     * 创建二维码url
     * @return
     */
    public Observable<CommonBean> createInvitationUrl(JSONObject jsonObject) {

        // Serializes jsonObject inside the callback through toRequestBody, which gives the same
        // JSON body that toJsonRequestBody would produce.
        String url = rootApi + basePath + "/tenancy/app/tenant/invitation/create_url";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                return service.submitCommonRecord(getLocalLanguage(), token, url,toRequestBody( jsonObject.toJSONString()));
            }
        });
    }
    /**
     * 获取扫码信息
     * @param useId
     * @return
     */
    public Observable<QRgetInforBean> getInvitationInfo(final String useId) {
        // useId is appended as given, as the id query parameter of the invitation lookup.
        String url = rootApi + basePath + "/tenancy/app/tenant/invitation?id=" + useId;


        return getAuthorizationToken().flatMap(new Func1<String, Observable<QRgetInforBean>>() {
            @Override
            public Observable<QRgetInforBean> call(String token) {
                return service.fetchQrGetInfo(getLocalLanguage(), token, url);
            }
        });
    }

    /**
     * 加入公司
     * @param id
     * @param inforSign
     * @param deptId
     * @return
     */
    public Observable<CommonBean> applyToJoinTenant(final String id, final String inforSign, final String deptId) {
        // The body keys differ from the argument names: id becomes invitationId, inforSign becomes
        // name and deptId becomes remark.
        String url = rootApi + basePath + "/tenancy/app/tenant/join_apply";
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("invitationId", id);
        jsonObject.put("name", inforSign);
        jsonObject.put("remark", deptId);
        return getAuthorizationToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                return service.submitCommonRecord(getLocalLanguage(), token, url,toJsonRequestBody(jsonObject));
            }
        });
    }

    /**
     * 获取初始化密码
     * @return
     */
    public Observable<CommonBean> requireInitPassword() {

        // Fetches the require_init_password status through fetchCommon with the auth header. The
        // answer arrives in the generic CommonBean.
        String url = rootApi + basePath + "/uc/app/user/require_init_password";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                return service.fetchCommon(getLocalLanguage(), token, url);
            }
        });
    }
    /**
     * 获取通讯录
     * @return
     */
    public Observable<AddressBookBean> getAddressBook(boolean TeamAddressListAllOrgSearchDown) {

        // When the flag is true, this picks the area_address_book endpoint; when false, the
        // address_book endpoint. Both replies decode into AddressBookBean.
        String url = rootApi + basePath + (TeamAddressListAllOrgSearchDown?"/org/app/employee/kuaite/area_address_book":"/org/app/employee/kuaite/address_book");

        return getAuthorizationToken().flatMap(new Func1<String, Observable<AddressBookBean>>() {
            @Override
            public Observable<AddressBookBean> call(String token) {
                return service.fetchAddressBook(getLocalLanguage(), token, url);
            }
        });

    }

    /**
     * 获取用户地址簿
     * @return
     */
    public Observable<AddressOrgListBean> getAddressOrgList(String searchTeam ) {
        // The key parameter is added only for a non-empty searchTeam, and its value is encoded.
        // null and "" both give the bare path, because TextUtils.isEmpty treats them alike.
        String url = rootApi + basePath + ("/org/app/employee/search_address_book_of_dept") +( TextUtils.isEmpty(searchTeam)?"":("?key="+encodeQueryValue(searchTeam)));

        return getAuthorizationToken().flatMap(new Func1<String, Observable<AddressOrgListBean>>() {
            @Override
            public Observable<AddressOrgListBean> call(String token) {
                return service.fetchAddressOrgList(getLocalLanguage(), token, url);
            }
        });
    }

    /**
     * 获取用户详情
     * @param userID
     * @return
     */
    public Observable<AddressEmployeeDetailBean> getAddressEmployeeDetail(final String userID) {

        // userID is appended as given, as the empId parameter.
        String url = rootApi +basePath+ "/org/app/employee/address_book_detail_of_emp?empId=" + userID;

        return getAuthorizationToken().flatMap(new Func1<String, Observable<AddressEmployeeDetailBean>>() {
            @Override
            public Observable<AddressEmployeeDetailBean> call(String token) {
                return service.fetchAddressEmployeeDetail(getLocalLanguage(), token, url);
            }
        });

    }

    /**
     * 获取用户当前信息
     * @return
     */
    public Observable<TenantInforBean> getCurrentUserInfo() {

        // Takes no parameters and fetches the current_info endpoint, decoding the reply as
        // TenantInforBean.
        String url = rootApi + basePath+  "/uc/app/user/current_info";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<TenantInforBean>>() {
            @Override
            public Observable<TenantInforBean> call(String token) {
                return service.fetchTenantInfo(getLocalLanguage(), token, url);
            }
        });
    }

    /**
     * 获取注册信息
     * @return
     */
    public Observable<RegisterInforBean> getCurrentAuthInfo() {

        // Uses the same user area as getCurrentUserInfo but the current_auth_info endpoint, and
        // decodes the reply as RegisterInforBean.
        String url = rootApi + basePath+  "/uc/app/user/current_auth_info";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<RegisterInforBean>>() {
            @Override
            public Observable<RegisterInforBean> call(String token) {
                return service.fetchRegisterInfo(getLocalLanguage(), token, url);
            }
        });
    }

    /**
     * 绑定手机号或邮箱
     * @return
     */
    public Observable<CommonBean> bindContact(final String contact, final boolean isPhone) {
        // Makes the same phone-or-email path choice as updateContact, but uses the bind endpoints
        // and submitCommonFormUpdate instead of updateCommonFormData.
        String url = rootApi + basePath + (isPhone ? "/uc/app/user/bind_phone?token=" : "/uc/app/user/bind_email?token=") + contact;

        return getAuthorizationToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                return service.submitCommonFormUpdate(getLocalLanguage(), token, url);
            }
        });
    }
    /**
     *  打卡时间：月
     * @return
     */
    public Observable<ClockMyMonthStatistic> getClockMonthStatistic(final String monthTime) {
        // monthTime is appended as given, so the caller supplies it already in the form the
        // statistics endpoint reads.
        String url = rootApi+basePath+"/attendance/app/v1/me/statistics?monthTime="+monthTime;

        return getAuthorizationToken().flatMap(new Func1<String, Observable<ClockMyMonthStatistic>>() {
            @Override
            public Observable<ClockMyMonthStatistic> call(String token) {
                return service.fetchClockMonthStatistic(getLocalLanguage(), token, url);
            }
        });
    }

    /**
     *  打卡时间：月繁忙日期
     * @return
     */
    public Observable<ClockCanlenderBean> getClockCalendar(final String userId, final String startTime, final String endTime) {
        StringBuilder params = new StringBuilder();
        // The leading '?' is written unconditionally, because startTime and endTime are appended
        // in every case.
        params.append("?");
        // userId 为空或 "0" 时查询本人
        if (!TextUtils.isEmpty(userId) && !TextUtils.equals("0", userId)) {
            params.append("userId=");
            params.append(userId);
            params.append("&");
        }
        // For userId "7", startTime S and endTime E, the query is ?userId=7&startTime=S&endTime=E.
        // For an empty or "0" userId it is ?startTime=S&endTime=E.
        params.append("startTime=").append(startTime).append("&endTime=").append(endTime);
        String url = rootApi+basePath+"/attendance/app/v1/calendar"+params.toString();



        return getAuthorizationToken().flatMap(new Func1<String, Observable<ClockCanlenderBean>>() {
            @Override
            public Observable<ClockCanlenderBean> call(String token) {
                return service.fetchClockCalendar(getLocalLanguage(), token, url);
            }
        });
    }

    /**
     *  打卡时间：月详情
     * @return
     */
    public Observable<ClockDayDetailBean> getClockDayDetail(final String userId, final String date) {
        // An empty or "0" userId selects the personal detail endpoint with only the date. Any
        // other value selects the group detail endpoint and adds userId, so userId "7" and date D
        // give group/detail?date=D&userId=7.
        String url = rootApi+basePath+(TextUtils.isEmpty(userId)||"0".equals(userId)?"/attendance/app/v1/me/detail"+"?date="+date:"/attendance/app/v1/group/detail"+"?date="+date+(TextUtils.isEmpty(userId)||"0".equals(userId)?"":("&userId="+userId)));


        return getAuthorizationToken().flatMap(new Func1<String, Observable<ClockDayDetailBean>>() {
            @Override
            public Observable<ClockDayDetailBean> call(String token) {
                return service.fetchClockDayDetail(getLocalLanguage(), token, url);
            }
        });
    }

    /**
     *  打卡时间：我的打卡记录
     * @return
     */
    public Observable<ClockRecordBean> getClockRecord(final String date) {
        // date is appended as given for the personal clock record, which decodes into
        // ClockRecordBean.
        String url = rootApi+basePath+"/attendance/app/v1/me/record?date="+date;

        return getAuthorizationToken().flatMap(new Func1<String, Observable<ClockRecordBean>>() {
            @Override
            public Observable<ClockRecordBean> call(String token) {
                return service.fetchClockRecord(getLocalLanguage(), token, url);
            }
        });
    }

    /**
     *  打卡时间：员工打卡详情
     * @return
     */
    public Observable<ClockInBaseInforBean> getClockBasicInfo(final String date) {
        // date is appended as given, and the basic-info reply decodes into ClockInBaseInforBean.
        String url = rootApi+basePath+"/attendance/app/v1/clock/basic-info" +"?date="+date;


        return getAuthorizationToken().flatMap(new Func1<String, Observable<ClockInBaseInforBean>>() {
            @Override
            public Observable<ClockInBaseInforBean> call(String token) {
                return service.fetchClockInBaseInfo(getLocalLanguage(), token, url);
            }
        });
    }

    /**
     *  打卡时间：打卡规则
     * @return
     */
    public Observable<ClockInRuleBean> getClockRequirement() {
        // Takes no parameters and fetches the requirement endpoint, decoding the reply as
        // ClockInRuleBean.
        String url = rootApi+basePath+"/attendance/app/v1/clock/requirement";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<ClockInRuleBean>>() {
            @Override
            public Observable<ClockInRuleBean> call(String token) {
                return service.fetchClockInRule(getLocalLanguage(), token, url);
            }
        });
    }
    /**
     * 考勤：员工考勤报表
     * @param startTime
     * @param endTime
     * @param userId
     * @return
     */
    public Observable<ClockInStaffReportBean> getClockInStaffReport(final String startTime, final String endTime, final String userId) {
        // Applies the same userId rule as getClockDayDetail: empty or "0" queries the personal
        // report, and any other value queries the group staff report with userId added. startTime
        // and endTime are sent under the names startDate and endDate.
        String url = rootApi+basePath+(TextUtils.isEmpty(userId)||"0".equals(userId)?"/attendance/app/v1/me/report"+"?startDate="+startTime+"&endDate="+endTime:"/attendance/app/v1/group/staff-report"+"?startDate="+startTime+"&endDate="+endTime+(TextUtils.isEmpty(userId)||"0".equals(userId)?"":("&userId="+userId)));


        return getAuthorizationToken().flatMap(new Func1<String, Observable<ClockInStaffReportBean>>() {
            @Override
            public Observable<ClockInStaffReportBean> call(String token) {
                return service.fetchClockInStaffReport(getLocalLanguage(), token, url);
            }
        });
    }

    /**
     * 考勤：查询团队考勤汇总
     * @param startTime
     * @param endTime
     * @param orgId
     * @return
     */
    public Observable<ClockInTeamReportListBean> getTeamClockReport(final String startTime, final String endTime, final String orgId) {
        // All three values are appended as given, and orgId is sent under the name deptId. A null
        // orgId therefore becomes deptId=null through string concatenation.
        String url = rootApi+basePath+"/attendance/app/v1/group/report"+"?startDate="+startTime+"&endDate="+endTime+"&deptId="+orgId;


        return getAuthorizationToken().flatMap(new Func1<String, Observable<ClockInTeamReportListBean>>() {
            @Override
            public Observable<ClockInTeamReportListBean> call(String token) {
                return service.fetchClockInTeamReportList(getLocalLanguage(), token, url);
            }
        });
    }

    /**
     * 启动广告栏
     * @return
     */
    public Observable<AdStarpagerListBean> getStartupAds() {
        // Takes no parameters and fetches the startup ad list, decoding it as AdStarpagerListBean.
        String url = rootApi+basePath+"/msg/app/v1/advertising/index/start_up_ad/list";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<AdStarpagerListBean>>() {
            @Override
            public Observable<AdStarpagerListBean> call(String token) {
                return service.fetchAdStarPagerList(getLocalLanguage(), token, url);
            }
        });
    }

    /**
     * 工作台弹框
     * @return
     */
    public Observable<AdWorkBeanchBean> getWorkbenchPopups() {
        // Takes no parameters and fetches the workbench popups, decoding them as AdWorkBeanchBean.
        String url = rootApi+basePath+"/msg/app/v1/advertising/index/workbench/popups";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<AdWorkBeanchBean>>() {
            @Override
            public Observable<AdWorkBeanchBean> call(String token) {
                return service.fetchAdWorkBench(getLocalLanguage(), token, url);
            }
        });
    }

    /**
     * 获取健康区域列表
     * @return
     */
    public Observable<HealthAreaListBean> getHealthAreas() {
        // Takes no parameters and fetches the area list, decoding it as HealthAreaListBean.
        String url = rootApi+basePath+"/q-health/app/v1/area";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<HealthAreaListBean>>() {
            @Override
            public Observable<HealthAreaListBean> call(String token) {
                return service.fetchHealthAreaList(getLocalLanguage(), token, url);
            }
        });
    }

    /**
     * 获取区域通行规则
     * @return
     */
    public Observable<HealthRulerBean> getHealthPermitRule(final String healthAreaId) {
        // healthAreaId becomes the last path segment after permit-rule, and the reply decodes into
        // HealthRulerBean.
        String url = rootApi+basePath+"/q-health/app/v1/area/permit-rule"+"/"+healthAreaId;

        return getAuthorizationToken().flatMap(new Func1<String, Observable<HealthRulerBean>>() {
            @Override
            public Observable<HealthRulerBean> call(String token) {
                return service.fetchHealthRuler(getLocalLanguage(), token, url);
            }
        });
    }


    /**
     * 获取权限资源码
     * @return
     */
    public Observable<PermissinResourceCodeBean> getPermissionResourceCodes() {
        // serviceId is fixed in the query, so every call asks for the codes of that one service.
        String url = rootApi+basePath+"/upm/app/resource/server_code_list"+"?serviceId=Quecteller";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<PermissinResourceCodeBean>>() {
            @Override
            public Observable<PermissinResourceCodeBean> call(String token) {
                return service.fetchPermissionResourceCode(getLocalLanguage(), token, url);
            }
        });
    }
    /**
     * 获取安全码
     * @return
     */
    public Observable<HealthCheckRecordBean> getHealthCode(boolean isHealthCode,final JSONObject jsonObject) {
        // isHealthCode chooses between the health-code and travel-card endpoints. Both post
        // jsonObject and decode the reply into HealthCheckRecordBean.
        String url = rootApi+basePath+(isHealthCode?"/q-health/app/v1/health-code":"/q-health/app/v1/travel-card");


        return getAuthorizationToken().flatMap(new Func1<String, Observable<HealthCheckRecordBean>>() {
            @Override
            public Observable<HealthCheckRecordBean> call(String token) {
                return service.submitHealthCheckRecord(getLocalLanguage(), token, url,toJsonRequestBody( jsonObject));
            }
        });
    }
    /**
     *  提交用户所在区域
     * @return
     */
    public Observable<HealthCheckRecordBean> getUserHealthArea(JSONObject jsonObject) {
        // Posts jsonObject through submitHealthCheckRecordList and reuses HealthCheckRecordBean
        // for the reply.
        String url = rootApi + basePath +"/q-health/app/v1/user/area";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<HealthCheckRecordBean>>() {
            @Override
            public Observable<HealthCheckRecordBean> call(String token) {
                return service.submitHealthCheckRecordList(getLocalLanguage(), token, url, toJsonRequestBody(jsonObject));
            }
        });
    }
    /**
     *  获取检查记录
     * @return
     */
    public Observable<HealthCheckRecordBean> getHealthCheckRecords() {
        // Takes no parameters and fetches the check-record endpoint through
        // fetchHealthCheckRecordDetail.
        String url = rootApi + basePath +"/q-health/app/v1/check-record";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<HealthCheckRecordBean>>() {
            @Override
            public Observable<HealthCheckRecordBean> call(String token) {
                return service.fetchHealthCheckRecordDetail(getLocalLanguage(), token, url);
            }
        });
    }
    /**
     * 获取考勤确认列表
     * @return
     */
    public Observable<AttendanceConfirmationListBean> getAttendanceConfirmations(final int page, final int rows) {
        // rows fills pageSize and page fills pageNumber, in that order in the query. For page 2
        // and rows 20, the query is pageSize=20&pageNumber=2.
        String url = rootApi + basePath + "/attendance/app/v1/confirm?" +"pageSize="+ rows +"&"+"pageNumber="+page;

        return getAuthorizationToken().flatMap(new Func1<String, Observable<AttendanceConfirmationListBean>>() {
            @Override
            public Observable<AttendanceConfirmationListBean> call(String token) {
                return service.fetchAttendanceConfirmationList(getLocalLanguage(), token, url);
            }
        });
    }

    /**
     * 获取考勤确认详情
     * @return
     */
    public Observable<AttendanceDetailBean> getAttendanceDetail(final String confirmsID) {
        // Uses the same URL as confirmAttendance; only the service method differs,
        // fetchAttendanceDetail here and submitCommonFormUpdate there.
        String url = rootApi + basePath + "/attendance/app/v1/confirm/"+confirmsID;

        return getAuthorizationToken().flatMap(new Func1<String, Observable<AttendanceDetailBean>>() {
            @Override
            public Observable<AttendanceDetailBean> call(String token) {
                return service.fetchAttendanceDetail(getLocalLanguage(), token, url);
            }
        });
    }

    /**
     * 提交考勤确认详情
     * @return
     */
    public Observable<CommonBean> confirmAttendance(final String confirmsID) {
        // Submits the confirmation for confirmsID without a body, so the identifier in the path is
        // the only payload.
        String url = rootApi + basePath + "/attendance/app/v1/confirm/"+confirmsID;

        return getAuthorizationToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                return service.submitCommonFormUpdate(getLocalLanguage(), token, url);
            }
        });
    }

    /**
     * 行业
     *
     * @return
     */
    public Observable<IndustryListBean> getIndustries() {
        // Takes no parameters and fetches the industry list, decoding it as IndustryListBean.
        String url = rootApi + basePath + "/tenancy/app/tenant/industry";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<IndustryListBean>>() {
            @Override
            public Observable<IndustryListBean> call(String token) {
                return service.fetchIndustryList(getLocalLanguage(), token, url);
            }
        });
    }
    /**
     * 找回密码
     *
     * @return
     */
    public Observable<CommonBean> retrievePassword(final String verifyToken, final String newPWd) {
        // Both values are encoded: newPWd is sent as password and verifyToken as token.
        // submitCommonFormNoAuth receives no auth header.
        String url = rootApi + basePath + "/uc/app/user/retrieve_password?password=" +encodeQueryValue(newPWd) +"&token="+ encodeQueryValue(verifyToken);

        return getAuthorizationToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                return service.submitCommonFormNoAuth(getLocalLanguage(), url);
            }
        });
    }
    /**
     * 修改密码
     *
     * @return
     */
    public Observable<CommonBean> changePassword(final String oldPWd, final String newPWd) {
        // The old and new passwords are both encoded into the query and sent with the auth header
        // through updateCommonFormData.
        String url = rootApi + basePath + "/uc/app/user/update_password?oldPassword="+encodeQueryValue(oldPWd)+"&newPassword="+encodeQueryValue(newPWd);

        return getAuthorizationToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                return service.updateCommonFormData(getLocalLanguage(), token, url);
            }
        });
    }
    /**
     * 校验密码
     *
     * @return
     */
    public Observable<CommonBean> matchPassword(final String verifyToken) {
        // The argument named verifyToken is encoded and sent as the password parameter through
        // fetchCommon.
        String url = rootApi + basePath + "/uc/app/user/match_password?password=" + encodeQueryValue(verifyToken);

        return getAuthorizationToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                return service.fetchCommon(getLocalLanguage(), token, url);
            }
        });
    }
    /**
     * 校验邮箱
     *
     * @return
     */
    public Observable<CommonBean> validateRegistrationContact(final boolean isPhone, final String verifyToken) {
        // isPhone picks the phone or email validator together with its parameter name. The value
        // is encoded, so "a+b" is sent as a%2Bb, and no auth header is passed on.
        String url = rootApi + basePath + (isPhone ? "/uc/app/user/valid_registration_phone?phone=" : "/uc/app/user/valid_registration_email?email=") + encodeQueryValue(verifyToken);

        return getAuthorizationToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                return service.fetchCommonByUrlNoAuth(getLocalLanguage(), url);
            }
        });
    }
    /**
     * 考勤：团队成员列表
     *
     * @return
     */
    public Observable<ClockInStaffsListBean> getClockInStaffs(JSONObject jsonObject) {
        // Posts the caller's filter to the group staffs endpoint and decodes the members as
        // ClockInStaffsListBean.
        String url = rootApi + basePath +  "/attendance/app/v1/group/staffs";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<ClockInStaffsListBean>>() {
            @Override
            public Observable<ClockInStaffsListBean> call(String token) {
                return service.submitClockInStaffsList(getLocalLanguage(), token, url, toJsonRequestBody(jsonObject));
            }
        });
    }
    /**
     * 打卡
     *
     * @return
     */
    public Observable<ClockInSuccedBean> clockIn(JSONObject jsonObject) {
        // Posts jsonObject as the clock-in record with the auth header. A serialization or network
        // failure reaches the subscriber through onError.
        String url = rootApi + basePath +  "/attendance/app/v1/clock";

        return getAuthorizationToken().flatMap(new Func1<String, Observable<ClockInSuccedBean>>() {
            @Override
            public Observable<ClockInSuccedBean> call(String token) {
                return service.submitClockInSuccess(getLocalLanguage(), token, url, toJsonRequestBody(jsonObject));
            }
        });
    }

    /**
     * 获取当前语言
     */

    protected String getLocalLanguage() {
        // Reads the saved language code. Only the value 2 maps to "zh-cn"; any other value maps to
        // "en-US". The string is sent as the language argument on every service call.
        int save = AppPreferences.getInstance().getSaveLanguage();
        String selectLanguage = save==2 ? "zh-cn" : "en-US";

        return selectLanguage;
    }

    /**
     * 获取访问Http响应的token和apiToken的头
     */

    protected Observable<String> getAuthorizationToken() {
        // fromCallable defers the preference read to each subscription. A token saved after the
        // Observable is built, but before it is subscribed, is the one that gets sent.
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() {
                // The token type and the token are concatenated with no separator added, so the
                // header is exactly the two stored strings joined together.
                final String authenticationToken = AppPreferences.getInstance().getTokenType() + AppPreferences.getInstance().getToken();

                return authenticationToken;
            }
        });
    }

    /**
     * Wraps the JSONObject's toJSONString output as an application/json body in UTF-8. A null
     * argument throws a NullPointerException.
     */
    protected RequestBody toJsonRequestBody (JSONObject jsonObject) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
    }

    /**
     * Uses the same media type as toJsonRequestBody but takes text that is already serialized; the
     * callers here pass JSONArray output and, once, a JSONObject string.
     */
    protected RequestBody toRequestBody(String jsonString) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
    }

    /**
     * Form-encodes a query value as UTF-8: spaces become '+' and reserved characters become %XX,
     * so "a b&c" becomes a+b%26c. String.valueOf turns null into the text "null" before encoding.
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform is required to support UTF-8, so this exception is not expected.
            // It is rethrown unchecked so that callers need not declare it.
            throw new IllegalStateException(e);
        }
    }
}
