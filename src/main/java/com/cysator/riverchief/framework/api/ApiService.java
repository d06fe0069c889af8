/*
 * Declares the app's HTTP calls to its backend as a Retrofit service interface, so Retrofit
 * generates the implementation and no request logic lives here. Every method takes the complete
 * endpoint through @Url. Callers therefore build the paths and query strings themselves, and this
 * interface fixes only the HTTP verb, the static headers, the body shape and the bean type the
 * JSON reply is converted into. Most calls also take a language value and an access token, sent
 * per request as the Accept-Language and Authorization headers. Each method returns an RxJava 1
 * Observable, so the Retrofit instance needs a call adapter for rx.Observable, and a request goes
 * out only when that Observable is subscribed to. The interface holds no state.
 */
package com.cysator.riverchief.framework.api;

import com.cysator.riverchief.framework.bean.ActivityBean;
import com.cysator.riverchief.framework.bean.ActivityPageListBean;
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
import com.cysator.riverchief.framework.bean.BannerListBean;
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
import com.cysator.riverchief.framework.bean.CoureseDetailBean;
import com.cysator.riverchief.framework.bean.CoureseProblemAddSucceedBean;
import com.cysator.riverchief.framework.bean.CoureseProblemListBean;
import com.cysator.riverchief.framework.bean.CoureseProblemReplyAddSucceedBean;
import com.cysator.riverchief.framework.bean.CoureseProblemReplyListBean;
import com.cysator.riverchief.framework.bean.CourseDirectoryBean;
import com.cysator.riverchief.framework.bean.CourseDirectoryTreeBean;
import com.cysator.riverchief.framework.bean.CouseBrowseRecordsBean;
import com.cysator.riverchief.framework.bean.CreditsRecordBean;
import com.cysator.riverchief.framework.bean.CreditsToadayBean;
import com.cysator.riverchief.framework.bean.EvaluationListBean;
import com.cysator.riverchief.framework.bean.ExamExplanationBean;
import com.cysator.riverchief.framework.bean.FeedBackDetailBean;
import com.cysator.riverchief.framework.bean.FeedBackListBean;
import com.cysator.riverchief.framework.bean.FeedBackTypeListBean;
import com.cysator.riverchief.framework.bean.HealthAreaListBean;
import com.cysator.riverchief.framework.bean.HealthCheckRecordBean;
import com.cysator.riverchief.framework.bean.HealthRulerBean;
import com.cysator.riverchief.framework.bean.IndustryListBean;
import com.cysator.riverchief.framework.bean.KnowledgeBaseListBean;
import com.cysator.riverchief.framework.bean.KnowledgeTypeListBean;
import com.cysator.riverchief.framework.bean.LastVccTokenBean;
import com.cysator.riverchief.framework.bean.LessonListBean;
import com.cysator.riverchief.framework.bean.LessonStudyStatusBean;
import com.cysator.riverchief.framework.bean.LoginBean;
import com.cysator.riverchief.framework.bean.MessageContentBean;
import com.cysator.riverchief.framework.bean.MessageContentList;
import com.cysator.riverchief.framework.bean.MessageSubTypeByMsgType;
import com.cysator.riverchief.framework.bean.MessageUserReceiveByUserIdAndSubMsgType;
import com.cysator.riverchief.framework.bean.MssageCategoriesInfoListBean;
import com.cysator.riverchief.framework.bean.MyApplyCompanyListBean;
import com.cysator.riverchief.framework.bean.MyCalendaerActivityListBean;
import com.cysator.riverchief.framework.bean.MyCertificateDetailBean;
import com.cysator.riverchief.framework.bean.MyCertificateListBean;
import com.cysator.riverchief.framework.bean.MyDepartShareActivityListBean;
import com.cysator.riverchief.framework.bean.MyExamListBean;
import com.cysator.riverchief.framework.bean.NewEmployeeListbaen;
import com.cysator.riverchief.framework.bean.NoticeListBean;
import com.cysator.riverchief.framework.bean.OrgEmployeeListBean;
import com.cysator.riverchief.framework.bean.PDFPreviewAbleBean;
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
import com.cysator.riverchief.framework.bean.SelectDirectoryListBean;
import com.cysator.riverchief.framework.bean.SelectPageByOwnerListBean;
import com.cysator.riverchief.framework.bean.SelectPagerCenterListBean;
import com.cysator.riverchief.framework.bean.ShareAcitityDetailBean;
import com.cysator.riverchief.framework.bean.ShareAcitityListBean;
import com.cysator.riverchief.framework.bean.ShareActivityAllListBean;
import com.cysator.riverchief.framework.bean.TenantInforBean;
import com.cysator.riverchief.framework.bean.TenantListBean;
import com.cysator.riverchief.framework.bean.UserInforBean;
import com.cysator.riverchief.framework.bean.VersionBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {
    /**
     * Posts a JSON RequestBody built by the caller and converts the reply into PostListBean. Other
     * methods spell the language header Accept-language, but HTTP header names are
     * case-insensitive, so both spellings reach the server as the same header. A null lang or
     * authorization makes Retrofit leave that header out rather than send an empty one.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<PostListBean> submitPostList(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url, @Body RequestBody payload);

    /**
     * A plain GET with no body. The static Content-Type header is still sent although there is no
     * payload, so any id that selects the course must already be in the url string the caller
     * passes.
     */
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CoureseDetailBean> fetchCourseDetail(@Header("Accept-language") String lang, @Header("Authorization") String authorization, @Url String url);

    @DELETE
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonBean> deleteCommonById(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);

    @HTTP(hasBody = true, method = "DELETE")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonBean> deleteCommonEntry(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url, @Body RequestBody payload);

    /**
     * Sends the same DELETE-with-body request as deleteCommonEntry, but takes the url as its first
     * argument and declares no language header at all. The server gets no Accept-Language value
     * from this method.
     */
    @HTTP(hasBody = true, method = "DELETE")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonBean> deleteCommonRecord(@Url String url, @Header("Authorization") String authorization, @Body RequestBody payload);

    /**
     * A DELETE with no body, whose reply is parsed into LessonStudyStatusBean instead of
     * CommonBean. Callers read the fields of that bean rather than the generic result fields.
     */
    @DELETE
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<LessonStudyStatusBean> deleteLessonStudyStatus(@Header("Accept-language") String lang, @Header("Authorization") String authorization, @Url String url);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<CommonBean> submitCommonRemoval(@Header("Authorization") String authorization, @Url String url);

    /**
     * Posts a JSON payload and maps the answer to CreditsRecordBean. The arguments run language,
     * then token, then url, then payload, the most common order in this interface.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<CreditsRecordBean> submitCreditsRecord(@Header("Accept-language") String lang, @Header("Authorization") String authorization, @Url String url, @Body RequestBody payload);

    /**
     * Has the same shape as deleteCommonById: a DELETE with no body, language and token headers,
     * and the target in the url. Given the same arguments, the two methods send identical
     * requests.
     */
    @DELETE
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonBean> deleteCommonWithToken(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);

    /**
     * A GET with no Authorization parameter, so this method adds no token header of its own. It
     * suits endpoints that answer without a token, and it still sends the language header.
     */
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonBean> fetchCommonByUrlNoAuth(@Header("Accept-Language") String lang, @Url String url);

    @Headers({"Content-Type: application/x-www-form-urlencoded", "Accept: application/json"})
    @POST
    Observable<CommonBean> submitCommonFormNoAuth(@Header("Accept-Language") String lang, @Url String url);

    /**
     * A PUT with a JSON payload built by the caller. The url comes first, then the token, and no
     * language header is declared.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT
    Observable<CommonBean> updateCommonEntry(@Url String url, @Header("Authorization") String authorization, @Body RequestBody payload);

    /**
     * A DELETE with no body whose parameters come from a map appended to the url as a query
     * string. Each entry becomes key=value using the value's toString. A map holding id mapped to
     * 42 adds ?id=42, or &id=42 if the url already has a query. Retrofit rejects a null map, a
     * null key or a null value before sending. This method sends no Authorization or language
     * header.
     */
    @DELETE
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonBean> deleteCommon(@Url String url, @QueryMap Map<String, Object> options);

    /**
     * A JSON POST taking language, url, token and payload in that order. The token sits between
     * url and payload, unlike submitCommonRecord, which sends the same kind of request but takes
     * the token before the url.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<CommonBean> submitCommon(@Header("Accept-Language") String lang, @Url String url, @Header("Authorization") String authorization, @Body RequestBody payload);

    /**
     * A JSON POST that sets only the Authorization header, with the url as the first argument and
     * the payload last.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<CommonBean> submitCommonAction(@Url String url, @Header("Authorization") String authorization, @Body RequestBody payload);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<CommonBean> submitCommonQuery(@Url String url, @Header("Authorization") String authorization, @QueryMap Map<String, Object> options);

    /**
     * Builds the same request as submitCommonQuery, taking url, then token, then query map, and
     * likewise sends an empty body with the map entries in the url.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<CommonBean> submitCommonWithParams(@Url String url, @Header("Authorization") String authorization, @QueryMap Map<String, Object> options);

    /**
     * A JSON POST that spells the header Accept-language. Header names compare case-insensitively,
     * so it matches the Accept-Language header that other methods send.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<CommonBean> submitCommonWithPayload(@Header("Accept-language") String lang, @Header("Authorization") String authorization, @Url String url, @Body RequestBody payload);

    /**
     * A JSON POST taking token, then url, then payload, with no language header declared.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<CommonBean> submitCommonWithBody(@Header("Authorization") String authorization, @Url String url, @Body RequestBody payload);


    /**
     * A GET whose url is the first argument and the token the second. There is no language header,
     * and the reply is the generic CommonBean.
     */
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonBean> fetchCommonByUrl(@Url String url, @Header("Authorization") String authorization);

    /**
     * A GET taking language, token and url and returning CommonBean. It has the same argument
     * order and request shape as fetchCommon further down. The only difference is the casing of
     * the language header name, which HTTP ignores.
     */
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonBean> fetchCommonStatus(@Header("Accept-language") String lang, @Header("Authorization") String authorization, @Url String url);

    /**
     * A JSON PUT with language and token headers. Anything the server needs that is not in the
     * payload must be carried in the url.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT
    Observable<CommonBean> updateCommon(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url, @Body RequestBody payload);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<CommonBean> submitCommonToken(@Header("Authorization") String authorization, @Url String url);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<CommonBean> submitCommonIds(@Url String url, @Header("Authorization") String authorization, @Body List<Long> ids);

    /**
     * A JSON POST taking language, token, url and payload, whose reply is converted into the
     * generic CommonBean.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<CommonBean> submitCommonRecord(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url, @Body RequestBody payload);

    /**
     * Sends the same request as submitCommonRecord without the language header, and takes the url
     * first and the token second.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<CommonBean> submitCommonRecordRequest(@Url String url, @Header("Authorization") String authorization, @Body RequestBody payload);

    /**
     * A query-map POST with the same shape as submitCommonQuery and submitCommonWithParams. The
     * body is empty and the map entries go into the url's query string.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<CommonBean> submitCommonParams(@Url String url, @Header("Authorization") String authorization, @QueryMap Map<String, Object> options);

    /**
     * A multipart login in which each map entry becomes one form-data part, named by its key and
     * carrying that RequestBody. Retrofit generates the multipart Content-Type and its boundary,
     * so no static Content-Type or Accept header is declared. Retrofit rejects a null map. No
     * Authorization header is sent by this method.
     */
    @Multipart
    @POST
    Observable<LoginBean> submitLogin(@Header("Accept-Language") String lang, @Url String url, @PartMap Map<String, RequestBody> options);

    /**
     * A JSON POST whose token parameter is named authorisation. Only the annotation matters, and
     * it still maps to the Authorization header as everywhere else.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<CommonBean> submitCommonMessage(@Header("Accept-language") String lang, @Url String url, @Header("Authorization") String authorisation, @Body RequestBody payload);

    /**
     * A JSON POST that sends a language header but no Authorization header. The url comes before
     * the payload.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<CommonBean> submitCommonNotice(@Header("Accept-Language") String lang, @Url String url, @Body RequestBody payload);

    /**
     * A form-urlencoded POST with no fields, so the body is empty and the parameters live only in
     * the url. Language and token headers are sent.
     */
    @Headers({"Content-Type: application/x-www-form-urlencoded", "Accept: application/json"})
    @POST
    Observable<CommonBean> submitCommonFormData(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);

    /**
     * A PUT with a form-urlencoded Content-Type and no body parameter. Retrofit sends an empty
     * body, so the update is described only by the url's path and query string.
     */
    @Headers({"Content-Type: application/x-www-form-urlencoded", "Accept: application/json"})
    @PUT
    Observable<CommonBean> updateCommonFormData(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);

    /**
     * Has the same request shape as submitCommonFormData: form Content-Type, an empty POST body,
     * parameters in the url, plus language and token headers.
     */
    @Headers({"Content-Type: application/x-www-form-urlencoded", "Accept: application/json"})
    @POST
    Observable<CommonBean> submitCommonFormUpdate(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);
    //获取通用版本更新
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<VersionBean> fetchVersion(@Url String url);
    //获取通用用户信息
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<UserInforBean> fetchUserInfo(@Header("Accept-language") String lang, @Url String url, @Header("Authorization") String authorization);
    //工作台获取应用功能
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<ApplyFunctionListBean> fetchApplyFunctionList(@Header("Accept-Language")  String lang, @Header("Authorization") String authorization, @Url String url);
    //分享相关接口 获取所有活动列表数据
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<ShareActivityAllListBean> submitShareActivityAllList(@Header("Accept-language") String lang, @Header("Authorization") String authorization, @Url String url, @Body RequestBody payload);
    //分享相关接口 获取分享活动列表
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<ShareAcitityListBean> submitShareActivityList(@Header("Accept-language") String lang, @Header("Authorization") String authorization, @Url String url, @Body RequestBody payload);
    //分享相关接口 获取分享活动详情
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<ShareAcitityDetailBean> fetchShareActivityDetail(@Header("Accept-language") String lang, @Header("Authorization") String authorization, @Url String url);
    //分享相关接口 获取我的分享活动列表
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<MyDepartShareActivityListBean> submitMyDepartShareActivityList(@Header("Accept-language") String lang, @Url String url, @Header("Authorization") String authorization, @Body RequestBody payload);
    //日历相关接口 获取我的日历活动列表
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<MyCalendaerActivityListBean> submitMyCalendarActivityList(@Header("Accept-language") String lang, @Header("Authorization") String authorization, @Url String url, @Body RequestBody payload);
    //考勤打卡相关接口 获取考勤打卡首页基本信息
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<ClockInBaseInforBean> fetchClockInBaseInfo(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);
    //考勤打卡相关接口 获取考勤范围详细规则
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<ClockInRuleBean> fetchClockInRule(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);
    //考勤打卡相关接口 获取考勤打卡状态和当天打卡记录明细
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<ClockDayDetailBean> fetchClockDayDetail(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);
    //考勤打卡相关接口 获取考勤月统计信息
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<ClockMyMonthStatistic> fetchClockMonthStatistic(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);
    //考勤打卡相关接口 获取团队管理上报情况
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<ClockInTeamReportListBean> fetchClockInTeamReportList(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);
    //考勤打卡相关接口 获取考勤日历
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<ClockCanlenderBean> fetchClockCalendar(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);
    //考勤打卡相关接口 获取打卡记录
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<ClockRecordBean> fetchClockRecord(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);
    //考勤打卡相关接口 获取部门员工上报情况
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<ClockInStaffsListBean> submitClockInStaffsList(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url, @Body RequestBody payload);
    //考勤打卡相关接口 获取团队数据上报
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<ClockInStaffReportBean> fetchClockInStaffReport(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);
    //考勤打卡相关接口 签到统一接口返回成功
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<ClockInSuccedBean> submitClockInSuccess(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url, @Body RequestBody payload);
    //考勤相关接口 获取考勤详情
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<AttendanceDetailBean> fetchAttendanceDetail(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);
    //考勤相关接口 获取考勤确认列表
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<AttendanceConfirmationListBean> fetchAttendanceConfirmationList(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);
    //诉求相关接口 获取基于问题类型集合
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<FeedBackTypeListBean> submitFeedBackTypeList(@Header("Accept-language") String lang, @Url String url, @Header("Authorization") String authorization, @Body RequestBody payload);
    //诉求相关接口 获取基于问题类型提交过的诉求数据
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<FeedBackListBean> submitFeedBackList(@Header("Accept-language") String lang, @Url String url, @Header("Authorization") String authorization, @Body RequestBody payload);
    //诉求相关接口 获取诉求果溪详情
    @GET
    @Headers({"Content-Type: application/x-www-form-urlencoded", "Accept: application/json"})
    Observable<FeedBackDetailBean> fetchFeedBackDetail(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);
    //通讯录相关接口 获取所有组织机构
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<AddressOrgListBean> fetchAddressOrgList(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);
    //通讯录相关接口 获取当前部门下所有成员和它直属成员
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<AddressBookBean> fetchAddressBook(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);
    //通讯录相关接口 获取员工详情
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<AddressEmployeeDetailBean> fetchAddressEmployeeDetail(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);

    //组织财富榜相关接口 获取中心数据类型标题
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<SelectPagerCenterListBean> submitSelectPagerCenterList(@Header("Accept-language") String lang, @Url String url, @Header("Authorization") String authorization, @Body RequestBody payload);
    //组织财富榜相关接口 获取财富排行数据
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<SelectPageByOwnerListBean> submitSelectPageByOwnerList(@Header("Accept-language") String lang, @Url String url, @Header("Authorization") String authorization, @Body RequestBody payload);
    //获取积分记录
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET
    Observable<CreditsToadayBean> fetchCreditsToday(@Header("Accept-language") String lang, @Header("Authorization") String authorization, @Url String url);
    //政策星熵栏相关接口 获取政策星熵栏信息
    @GET
    @Headers({"Content-Type: application/x-www-form-urlencoded", "Accept: application/json"})
    Observable<AdStarpagerListBean> fetchAdStarPagerList(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);
    //工作台信息相关接口 获取广告数据集合
    @GET
    @Headers({"Content-Type: application/x-www-form-urlencoded", "Accept: application/json"})
    Observable<AdWorkBeanchBean> fetchAdWorkBench(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);

    //工作台获取知识库目录树
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<CourseDirectoryTreeBean> submitCourseDirectoryTree(@Header("Accept-language") String lang, @Url String url, @Header("Authorization") String authorization, @Body RequestBody payload);

    //获取知识库类型列表
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<KnowledgeTypeListBean> submitKnowledgeTypeList(@Header("Accept-language") String lang, @Url String url, @Header("Authorization") String authorization, @Body RequestBody payload);

    //工作台获取我的证书数据列表
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<MyCertificateListBean> submitMyCertificateList(@Header("Accept-language") String lang, @Header("Authorization") String authorization, @Url String url, @Body RequestBody payload);

    //工作台获取我的证书数据详情
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<MyCertificateDetailBean> fetchMyCertificateDetail(@Header("Accept-language") String lang, @Header("Authorization") String authorization, @Url String url);

    //获得我的考试列表
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<MyExamListBean> submitMyExamList(@Header("Accept-language") String lang, @Header("Authorization") String authorization, @Url String url, @Body RequestBody payload);

    //获得考试说明
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<ExamExplanationBean> fetchExamExplanation(@Header("Accept-language") String lang, @Header("Authorization") String authorization, @Url String url);

    //获取评价列表
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<EvaluationListBean> submitEvaluationList(@Header("Accept-language") String lang, @Url String url, @Header("Authorization") String authorization, @Body RequestBody payload);

    //获取课程问题列表
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<CoureseProblemListBean> submitCoureseProblemList(@Header("Accept-language") String lang, @Header("Authorization") String authorization, @Url String url, @Body RequestBody payload);

    //增加课程问题
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<CoureseProblemAddSucceedBean> submitCourseProblemAdd(@Header("Accept-language") String lang, @Header("Authorization") String authorization, @Url String url, @Body RequestBody payload);

    //获取  课程问题回复
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<CoureseProblemReplyListBean> submitCourseProblemReplyList(@Header("Accept-language") String lang, @Header("Authorization") String authorization, @Url String url, @Body RequestBody payload);

    //增加  课程问题回复
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<CoureseProblemReplyAddSucceedBean> submitCourseProblemReplyAdd(@Header("Accept-language") String lang, @Header("Authorization") String authorization, @Url String url, @Body RequestBody payload);

    //获取课程浏览记录
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<CouseBrowseRecordsBean> submitCourseBrowseRecords(@Header("Accept-language") String lang, @Header("Authorization") String authorization, @Url String url, @Body RequestBody payload);

    //获取知识库列表
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<KnowledgeBaseListBean> submitKnowledgeBaseList(@Header("Accept-language") String lang, @Url String url, @Header("Authorization") String authorization, @Body RequestBody payload);

    //获取课程目录
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<CourseDirectoryBean> submitCourseDirectory(@Header("Accept-Language") String lang, @Url String url, @Header("Authorization") String authorization, @Body RequestBody payload);

    /**
     * A generic GET with language and token headers whose result is parsed as CommonBean. The
     * typed fetch methods below build the same request shape and differ only in the bean the JSON
     * reply is converted into.
     */
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CommonBean> fetchCommon(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);

    //获取活动详情
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<ActivityBean> fetchActivity(@Header("Accept-language") String lang, @Url String url, @Header("Authorization") String authorization);

    //获取活动分页列表
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<ActivityPageListBean> submitActivityPageList(@Header("Accept-language") String lang, @Url String url, @Header("Authorization") String authorization, @Body RequestBody payload);

    //获取活动分页列表
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<ActivityPageListBean> submitActivityPageQuery(@Header("Accept-language") String lang, @Url String url, @Header("Authorization") String authorization, @Body RequestBody payload);

    //获取横幅列表
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<BannerListBean> submitBannerList(@Header("Accept-language") String lang, @Url String url, @Header("Authorization") String authorization, @Body RequestBody payload);

    //获取将要上岗
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<NewEmployeeListbaen> submitNewEmployeeList(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url, @Body RequestBody payload);

    //获取门户横幅列表
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<PortalBannerListBean> fetchPortalBannerList(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);

    //获取平台行业列表
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<IndustryListBean> fetchIndustryList(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);

    //获取门户功能数量
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<PortalFuntionsNumberBean> fetchPortalFunctionsNumber(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);

    //获取门户资讯信息
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<PortalInformationListBean> submitPortalInformationList(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url, @Body RequestBody payload);

    //注册信息
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<RegisterInforBean> fetchRegisterInfo(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);

    //获取租户列表
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<TenantListBean> fetchTenantList(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);

    //获取我的申请公司
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<MyApplyCompanyListBean> submitMyApplyCompanyList(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url, @Body RequestBody payload);
    //获取组织员工列表
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<OrgEmployeeListBean> fetchOrgEmployeeList(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);

    //获取租户信息
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<TenantInforBean> fetchTenantInfo(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);

    //获取申请详情
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<ApplyDetailBean> fetchApplyDetail(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);



    //获取租户公告列表
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<NoticeListBean> submitNoticeList(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url, @Body RequestBody payload);

    //获取访问上次租户的VccToken
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<LastVccTokenBean> submitLastVccToken(@Header("Accept-Language") String lang, @Url String url, @Body RequestBody payload);


    //获取平台公告类型列表
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<PortalMainMessagerTypeListBean> fetchPortalMessageTypeList(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);

    //获最新消息
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<PortalMainMessagerListBean> submitPortalMainMessagerList(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url, @Body RequestBody payload);

    //获公告分类栏下的详情
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<PortalMainMessageListDetailBean> submitPortalMainMessageListDetail(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url, @Body RequestBody payload);

    //检索公告列表
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<PortalMessagerSearchMainListBean> fetchPortalMessageSearchMainList(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);

    //获公告详情
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<MessageContentBean> fetchPortalMessageSearchContent(@Header("Authorization") String authorization, @Url String url);

    //获取消息内容列表
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<MessageContentList> submitMessageContentList(@Header("Accept-Language") String lang, @Url String url, @Header("Authorization") String authorization, @Body RequestBody payload);

    //通知消息相关接口 通过消息发布类型id和接收人获取相关消息列表
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<MessageUserReceiveByUserIdAndSubMsgType> submitMessageUserReceive(@Header("Accept-language") String lang, @Url String url, @Header("Authorization") String authorization, @Body RequestBody payload);

    //通知消息相关接口 通过类型获取子类型接口
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<MessageSubTypeByMsgType> submitMessageSubTypeByMsgType(@Header("Accept-Language") String lang, @Url String url, @Header("Authorization") String authorization, @Body RequestBody payload);

    //通知消息相关接口 获取平台公告类型条数
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<MssageCategoriesInfoListBean> submitMessageCategoriesInfoList(@Header("Accept-Language") String lang, @Url String url, @Header("Authorization") String authorization, @Body RequestBody payload);

    //获取课程列表
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<LessonListBean> submitLessonList(@Header("Accept-language") String lang, @Url String url, @Header("Authorization") String authorization, @Body RequestBody payload);

    //获取健康检查记录列表
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<HealthCheckRecordBean> submitHealthCheckRecordList(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url, @Body RequestBody payload);

    //获取健康自防自警
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<HealthCheckRecordBean> submitHealthCheckRecord(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url, @Body RequestBody payload);

    //获取健康区域列表
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<HealthAreaListBean> fetchHealthAreaList(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);

    //获取健康自防自警记录
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<HealthCheckRecordBean> fetchHealthCheckRecordDetail(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);

    //获取健康自防自警规则
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<HealthRulerBean> fetchHealthRuler(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);

    //获取二维码
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<QRcreatInforBean> submitQrCreateInfo(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);

    //获取二维码得到数据
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<QRgetInforBean> fetchQrGetInfo(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);

    //拓展通用接口 获取我的常用功能列表
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<AppsMyCommon> fetchAppsMyCommon(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);

    //拓展通用接口 获取所有功能列表
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<AppsAllList> fetchAppsAllList(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);

    //拓展通用接口 获模糊检索取功能列表
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<AppsSearchResult> fetchAppsSearchResult(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);

    //拓展通用接口 获取权限资源码
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<PermissinResourceCodeBean> fetchPermissionResourceCode(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);

    //工作台获取请方通讯录数据
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<SelectDirectoryListBean> fetchSelectDirectoryList(@Header("Accept-Language") String lang, @Url String url, @Header("Authorization") String authorization, @QueryMap Map<String, Object> options);

    //获取pdf预览信息
    @GET
    @Headers({"Content-Type: application/x-www-form-urlencoded", "Accept: application/json"})
    Observable<PDFPreviewAbleBean> fetchPdfPreviewable(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url);

}
